/*
 * Turns a #-delimited template into styled text in which marker segments become clickable.
 * getTextSpannable splits the text into SpannableTextBean segments held in beans and then calls
 * creatSpannable. creatSpannable builds the text and attaches click spans that report the segment
 * and its index. refesh and refeshAndCreatSpannable rewrite one segment's text afterwards. They
 * take the same index the click listener receives, so they depend on the segments from the latest
 * getTextSpannable call.
 */
package com.talnelin.station.device.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.talnelin.station.device.bean.SpannableTextBean;
import com.talnelin.station.view.widgets.SimpleListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 将以#分隔的模板文本解析为可点击的spannable
 */
public class ProblemSpanUtil {
    //待分割文本用#区分，单数是普通文本，双数表明文本类型，如文本，时间，单选，多选
    private final String textMarker = "文本";
    private final String timeMarker = "时间";
    private final String singleChoiceMarker = "单选";
    private final String multiChoiceMarker = "多选";
    private final String multiChoiceLongMarker = "多个选择";
    /**
     * Rebuilt on each getTextSpannable call; the indices used by refesh and by clicks refer to
     * this list.
     */
    private List<SpannableTextBean> beans = new ArrayList<>();
    private onSpannableClickListener clickListener;

    /**
     * 建立spannable
     */
    public SpannableStringBuilder creatSpannable() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < beans.size(); i++) {
            SpannableTextBean bean = beans.get(i);
            if (bean.isSpannable) {
                builder.append(bean.text);
                int finalI = i;
                // The span reads clickListener at click time, so a later getTextSpannable with
                // another listener redirects clicks on text built earlier.
                builder.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View view) {
                                        if (clickListener != null) {
                                            clickListener.onClick(bean, finalI);
                                        }
                                    }
                                },
                        builder.length() - bean.text.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                builder.append(bean.text);
            }
        }
        return builder;
    }

    /**
     * @param text     待处理的文本
     * @param listener 点击监听
     */
    public SpannableStringBuilder getTextSpannable(String text, onSpannableClickListener listener) {
        // Cleared before the empty check, so empty input also drops the segments of a previous
        // template.
        beans.clear();
        if (TextUtils.isEmpty(text)) {
            return new SpannableStringBuilder();
        }
        this.clickListener = listener;
        //分割
        String[] texts = text.split("#");
        // No split point means plain text; split drops trailing empty strings, so abc# also yields
        // one piece and is returned with its # intact.
        if (texts.length == 1) {
            return new SpannableStringBuilder(text);
        }
        // Pieces alternate around the # signs: for 请输入#文本#内容, piece 1 请输入 is plain, piece 2 文本 is
        // a marker and piece 3 内容 is plain.
        for (int i = 1; i <= texts.length; i++) {
            SpannableTextBean bean = new SpannableTextBean();
            //默认文本
            bean.text = texts[i - 1];
            if (i % 2 == 0) {
                //文本
                if (bean.text.contains(textMarker)) {
                    bean.text = "#" + bean.text + "#";
                    bean.isSpannable = true;
                    bean.type = SpannableTextBean.TYPE_TEXT;
                }
                // 时间
                else if (bean.text.contains(timeMarker)) {
                    bean.text = "#" + bean.text + "#";
                    bean.isSpannable = true;
                    bean.type = SpannableTextBean.TYPE_TIME;
                }
                // 单选、多选
                else if (bean.text.contains(singleChoiceMarker) || bean.text.contains(multiChoiceMarker) || bean.text.contains(multiChoiceLongMarker)) {
                    String beanText = bean.text;
                    // The options are the comma-separated list between the first ( and the first
                    // ), so 单选(是,否) gives the items 是 and 否. substring throws when the ) is absent
                    // or comes before the (.
                    String textChoose = beanText.substring(beanText.indexOf("(") + 1, bean.text.indexOf(")"));
                    String[] chooseTexts = textChoose.split(",");
                    for (String s : chooseTexts) {
                        SimpleListItem item = new SimpleListItem();
                        item.value = s;
                        bean.list.add(item);
                    }
                    bean.text = "#" + bean.text + "#";
                    bean.isSpannable = true;
                    // The wrapped text still contains its marker, so any choice piece containing
                    // 单选 is single choice and every other choice piece is multiple choice.
                    bean.type = bean.text.contains(singleChoiceMarker) ? SpannableTextBean.TYPE_CHECK : SpannableTextBean.TYPE_CHECK_MORE;
                } else {
                    //除匹配到的添加#，其他不添加
                    if (i == texts.length) {
                        bean.text = "#" + bean.text;
                    } else {
                        bean.text = "#" + bean.text + "#";
                    }
                }
            } else {
                bean.text = texts[i - 1];
                bean.isSpannable = false;
            }
            beans.add(bean);
        }
        return creatSpannable();
    }

    public SpannableStringBuilder refeshAndCreatSpannable(String text, int position) {
        refesh(text, position);
        return creatSpannable();
    }

    /**
     * 刷新
     */
    public void refesh(String text, int position) {
        // Throws IndexOutOfBoundsException when position is outside the current beans list; only
        // the text changes, and the type and options stay.
        beans.get(position).text = text;
    }

    /**
     * 自定义监听返回
     */
    public interface onSpannableClickListener {
        void onClick(SpannableTextBean bean, int position);
    }
}
