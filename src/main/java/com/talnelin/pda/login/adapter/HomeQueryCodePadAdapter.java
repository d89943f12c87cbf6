/*
 * Shows a mixed list in which SearchTitleInfo entries become title rows and PackageListBean
 * entries become package cards. getItemViewType picks the type from the entry's runtime class,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder checks both the entry and
 * the holder before filling views. Light controls appear only for entries with a non-empty light
 * code. Their on and off clicks go through OptionLedHelper, and the on click also reports the row
 * position to the optional ItemClickListener.
 */
package com.talnelin.pda.login.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.pda.login.R;
import com.talnelin.pda.login.util.OptionLedHelper;
import com.talnelin.station.data.bean.PackageListBean;
import com.talnelin.station.data.bean.SearchTitleInfo;
import com.talnelin.station.sdk.utils.SoundPoolUtils;

import java.util.List;

public class HomeQueryCodePadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference; entries are read by position and may be of either bean type.
     */
    private List<Object> dataList;
    private ItemClickListener itemClickListener;
    /**
     * View type ids returned by getItemViewType and tested in onCreateViewHolder; any entry that
     * is not a SearchTitleInfo gets the item type.
     */
    private int viewTypeTitle = 1;
    private int viewTypeItem = 2;


    String placeholderTag = "jdoe";

    public HomeQueryCodePadAdapter(Context context, List<Object> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = viewTypeItem;
        if (dataList.get(position) instanceof SearchTitleInfo) {
            viewType = viewTypeTitle;
        }
        new StringBuilder().append("position:").append(position).append(" getItemViewType-:").append(viewType);
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        Object obj = dataList.get(i);

        if (obj instanceof SearchTitleInfo) {
            if (viewHolder instanceof PadTitleViewHolder) {
            }
        } else if (obj instanceof PackageListBean) {
            PackageListBean item = (PackageListBean) obj;
            if (viewHolder instanceof PadItemViewHolder) {
                PadItemViewHolder padItemViewHolder = (PadItemViewHolder) viewHolder;

                padItemViewHolder.userPhoneText.setText("收件人：" + item.getDestPhone());
                padItemViewHolder.openLedTimeText.setText("亮灯时间：" + item.getOpLedTime());

                String waybillNo = item.getWaybillNo();
                try {
                    waybillNo.substring(waybillNo.length() - 4, waybillNo.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Shows the full waybill number with the logistics name in full-width parentheses.
                padItemViewHolder.waybillText.setText("运单号：" + item.getWaybillNo() + "（" + item.getLogisticsName() + "）");

                padItemViewHolder.tackCodeText.setText("取货码：" + item.getTakeCode());


                // Listeners are reattached on every bind so they act on this entry rather than one
                // bound earlier to the recycled holder.
                padItemViewHolder.openLedButton.setOnClickListener(view -> {
                    onLedOnClick(viewHolder, item, view);
                });

                padItemViewHolder.closeLedButton.setOnClickListener(view -> {
                    onLedOffClick(item, view);
                });

                // All four light views use GONE, so cards without a light collapse that space. The
                // light code text is set in both cases, falling back to a fixed unknown label.
                boolean hasLight = item.getLightCode() != null && !item.getLightCode().isEmpty();
                padItemViewHolder.openLedButton.setVisibility(hasLight ? View.VISIBLE : View.GONE);
                padItemViewHolder.closeLedButton.setVisibility(hasLight ? View.VISIBLE : View.GONE);
                padItemViewHolder.batteryText.setVisibility(hasLight ? View.VISIBLE : View.GONE);
                padItemViewHolder.ledColorText.setVisibility(hasLight ? View.VISIBLE : View.GONE);
                if (hasLight) {
                    padItemViewHolder.ledCodeText.setText("取件灯：" + item.getLightCode());
                    // The color name and the color string both come from OptionLedHelper by
                    // ledColorCode; Color.parseColor throws IllegalArgumentException if the
                    // returned string cannot be parsed.
                    padItemViewHolder.ledColorText.setText(OptionLedHelper.INSTANCE.getTipsColor(item.ledColorCode) + "色");
                    padItemViewHolder.ledColorText.setTextColor(Color.parseColor(OptionLedHelper.INSTANCE.getTipsColorValue(item.ledColorCode)));
                } else {
                    padItemViewHolder.ledCodeText.setText("取件灯：未知");
                }

                if (hasLight) {
                    // Cast to int and capped at 100, e.g. 150 becomes 100%, while exactly -1 means
                    // the light strip did not respond.
                    int percent = (int) item.powerPercentage;
                    if (item.powerPercentage == -1) {
                        padItemViewHolder.batteryText.setText("灯条未响应");
                    } else {
                        if (percent > 100) {
                            percent = 100;
                        }

                        padItemViewHolder.batteryText.setText("电量 : " + percent + "%");

                    }
                    padItemViewHolder.batteryText.setTag(item.getLightCode());
                }

            }

        }

    }

    /**
     * Same mapping as the box adapter for codes 1 to 3 but without the 10086 case, so every other
     * code gets the code-1 value.
     */
    public String getColorByCode(int colorCode) {
        String colorValue = "#51C419";
        switch (colorCode) {
            case 1:
                colorValue = "#51C419";
                break;
            case 2:
                colorValue = "#3779FF";
                break;
            case 3:
                colorValue = "#EB2727";
                break;
        }
        return colorValue;
    }

    /**
     * Returns early on a null background, leaving that view unchanged; a background of another
     * drawable class still fails the cast.
     */
    public void getBackgroundByCode(View view, int colorCode) {
        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
        if (gradientDrawable == null) {
            return;
        }
        gradientDrawable.setColor(Color.parseColor(getColorByCode(colorCode)));
        view.setBackground(gradientDrawable);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Only the title type gets the title layout; every other type, including unknown ones,
        // gets the package card.
        if (viewType == viewTypeTitle) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_fetch_code_card_title_time_pad, viewGroup, false);
            return new PadTitleViewHolder(view);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.item_fetch_code_card_pad, viewGroup, false);
        return new PadItemViewHolder(view);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Plays the sound and notifies the listener before any light check, and getAdapterPosition may
     * be RecyclerView.NO_POSITION. The light is switched on only for a non-empty code, in the
     * color doGetNextColorEn maps from ledColorCode.
     */
    private void onLedOnClick(RecyclerView.ViewHolder viewHolder, PackageListBean packageListBean, View view) {
        SoundPoolUtils.getInstance().playEnterSound();

        if (itemClickListener != null) {
            itemClickListener.onItemClick(viewHolder.getAdapterPosition());
        }
        if (packageListBean != null) {
            if (packageListBean.getLightCode() != null && packageListBean.getLightCode().length() > 0) {
                OptionLedHelper.INSTANCE.doOptionLedChange(true, packageListBean.getLightCode(), OptionLedHelper.INSTANCE.doGetNextColorEn(packageListBean.ledColorCode));

            }
        }
    }

    /**
     * Static because it needs no adapter state; switching off passes null for the color.
     */
    private static void onLedOffClick(PackageListBean packageListBean, View view) {
        SoundPoolUtils.getInstance().playEnterSound();
        if (packageListBean != null) {
            if (packageListBean.getLightCode() != null && packageListBean.getLightCode().length() > 0) {
                OptionLedHelper.INSTANCE.doOptionLedChange(false, packageListBean.getLightCode(), null);
            }
        }
    }

    /**
     * Holder for the title layout, keeping its query time and total count views.
     */
    class PadTitleViewHolder extends RecyclerView.ViewHolder {
        TextView queryTimeText;
        TextView allCountText;

        private PadTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            queryTimeText = itemView.findViewById(R.id.tvQueryTime);
            allCountText = itemView.findViewById(R.id.tvAllCount);
        }
    }

    class PadItemViewHolder extends RecyclerView.ViewHolder {
        TextView batteryText;
        TextView userPhoneText;
        TextView openLedTimeText;
        TextView waybillText;
        TextView tackCodeText;
        TextView openLedButton;
        TextView closeLedButton;
        TextView ledCodeText;
        TextView ledColorText;

        private PadItemViewHolder(@NonNull View view) {
            super(view);
            batteryText = view.findViewById(R.id.tvBatteryValue);
            userPhoneText = view.findViewById(R.id.tvUserPhone);
            tackCodeText = view.findViewById(R.id.tvTackCode);
            openLedButton = view.findViewById(R.id.tvOpenLed);
            closeLedButton = view.findViewById(R.id.tvCloseLed);
            ledCodeText = view.findViewById(R.id.tvLEDCode);
            waybillText = view.findViewById(R.id.tvWaybillNumberValue);
            openLedTimeText = view.findViewById(R.id.tvOpenLedTime);
            ledColorText = view.findViewById(R.id.tvLedColorValue);
        }
    }

    /**
     * No-op default, so subclasses override onItemClick only when they need the position.
     */
    abstract public static class ItemClickListener {
        public void onItemClick(int position) {
        }
    }
}
