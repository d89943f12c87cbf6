/*
 * Builds a strip of tabs above a content area. Tapping a tab shows that tab's popup view over a
 * translucent mask; tapping the same tab again, or the mask, closes it. The constructor adds three
 * fixed children: the tab bar, a one-dp underline and a frame. setDropDownMenu must then be called
 * with matching tab texts and popup views to fill them. Inside the frame the caller's content sits
 * at the bottom, with the mask above it and the popup container on top, so an open popup covers
 * the content. selectedIndex is the shared open state that every open, close and switch step reads
 * and resets.
 */
package com.talnelin.station.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talnelin.station.view.R;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenu extends LinearLayout {

    private View maskView;
    /**
     * Colour fields hold ARGB defaults that the constructor replaces with any values set in the
     * layout attributes.
     */
    private int dividerColor = 0xffcccccc;
    private int textSelectedColor = 0xff890c85;
    private int textUnselectedColor = 0xff111111;
    private int maskColor = 0x88888888;
    /**
     * Used as pixels: the attribute is read with getDimensionPixelSize and applied with
     * COMPLEX_UNIT_PX, so the default 12 means 12 px, not 12 sp.
     */
    private int menuTextSize = 12;
    /**
     * -1 while closed; otherwise the tab bar child index of the open tab. With several tabs that
     * index is even because dividers sit between tabs, so the tab's popup is at selectedIndex / 2.
     */
    private int selectedIndex = -1;
    /**
     * Resource ids of the arrow drawables drawn to the right of the tab text; 0 unless set by
     * attribute. They are loaded with getDrawable each time a tab is built or changes state.
     */
    private int selectedIcon;
    private int unselectedIcon;
    /**
     * MATCH_PARENT stands for "not set": addTabItem then gives tabs WRAP_CONTENT height, and any
     * other value is used as a pixel height.
     */
    private int tabHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    private float menuHeightPercent = 0.9f;
    private LinearLayout tabBar;
    private FrameLayout tabContent;
    /**
     * One TextView per tab, in tab order, so a tab number indexes this list directly, unlike tab
     * bar children, which include dividers.
     */
    private List<TextView> tabTextViews = new ArrayList<>();
    /**
     * A popup view tagged with this string never opens; tapping its tab reports 100 to the
     * listener and closes any open menu instead.
     */
    public static final String TAG_TIME="TIME";
    private FrameLayout contentContainer;
    private boolean onlyShowTime=false;
    private OnDropItemClickListener itemClickListener;


    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);

        // Absent attributes keep the field defaults, because each current field value is passed as
        // the fallback.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        int underlineColor = a.getColor(R.styleable.DropDownMenu_ddunderlineColor, 0xffcccccc);
        dividerColor = a.getColor(R.styleable.DropDownMenu_dddividerColor, dividerColor);
        textSelectedColor = a.getColor(R.styleable.DropDownMenu_ddtextSelectedColor, textSelectedColor);
        textUnselectedColor = a.getColor(R.styleable.DropDownMenu_ddtextUnselectedColor, textUnselectedColor);
        int menuBackgroundColor = a.getColor(R.styleable.DropDownMenu_ddmenuBackgroundColor, 0xffffffff);
        maskColor = a.getColor(R.styleable.DropDownMenu_ddmaskColor, maskColor);
        menuTextSize = a.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTextSize, menuTextSize);
        selectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuSelectedIcon, selectedIcon);
        unselectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuUnselectedIcon, unselectedIcon);
        menuHeightPercent = a.getFloat(R.styleable.DropDownMenu_ddmenuMenuHeightPercent, menuHeightPercent);
        tabHeight = a.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTabHeight, tabHeight);
        // The TypedArray is recycled only after every value has been read; it must not be read
        // after this.
        a.recycle();

        //初始化tabMenuView并添加到tabMenuView
        tabBar = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(dpTpPx(0), dpTpPx(0), dpTpPx(0), dpTpPx(0));
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(menuBackgroundColor);
        tabBar.setLayoutParams(params);
        addView(tabBar, 0);

        //为tabMenuView添加下划线
        View underlineView = new View(getContext());
        underlineView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpTpPx(1)));
        underlineView.setBackgroundColor(underlineColor);
        addView(underlineView, 1);

        //初始化内容容器
        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(contentContainer, 2);
    }

    public boolean isOnlyShowTime() {
        return onlyShowTime;
    }

    public boolean isShowing() {
        return selectedIndex != -1;
    }

    public void setOnDropItemClickListener(OnDropItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 初始化DropDownMenu
     */
    public void setDropDownMenu(@NonNull final List<String> tabTexts, @NonNull List<View> popupViews, @NonNull View contentView) {
        // Popups are paired with tabs by position, so each tab needs exactly one popup.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        //init tabMenuView and popupMenuViews
        for (int i = 0; i < tabTexts.size(); i++) {
            // Tabs are added in order, each followed by a divider except the last, so tab k ends
            // up at tab bar child 2k. For example, three tabs give children 0 to 4, and tab 2 is
            // at child 4.
            addTabItem(tabTexts, i);
        }

        // The content goes at the bottom of the frame; the mask and the popup container are
        // stacked above it below.
        contentContainer.addView(contentView, 0);

        //init maskView
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // With a single tab, a tap on the mask does not close the menu; the tab itself has
                // to be tapped again.
                if (tabTexts.size() > 1) {
                    closeMenu();
                }
            }
        });

        contentContainer.addView(maskView, 1);
        maskView.setVisibility(GONE);

        // Any view already at index 2 is removed before the new popup container takes that slot.
        if (contentContainer.getChildAt(2) != null) {
            contentContainer.removeViewAt(2);
        }

        tabContent = new FrameLayout(getContext());
        tabContent.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        tabContent.setVisibility(GONE);
        contentContainer.addView(tabContent, 2);

        // Popup i goes to index i of the container, matching tab i. Every popup starts hidden and
        // takes the full width at its own height.
        for (int i = 0; i < popupViews.size(); i++) {
            View popupView = popupViews.get(i);
            popupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popupView.setVisibility(GONE);
            tabContent.addView(popupView, i);
        }
    }


    /**
     * 设置是否可点击
     */
    public void setTabClickable(boolean clickable) {
        // Steps over dividers: child i is tab i/2, and both its wrapper and its TextView get the
        // flag. Example: with three tabs, children 0, 2 and 4 map to text views 0, 1 and 2.
        for (int i = 0; i < tabBar.getChildCount(); i += 2) {
            tabBar.getChildAt(i).setClickable(clickable);
            tabTextViews.get(i / 2).setClickable(clickable);
        }
    }

    /**
     * 设置当前选中tab的文字
     */
    public void setTabText(String text) {
        // Changes only the open tab's text; does nothing while the menu is closed.
        if (selectedIndex != -1) {
            LinearLayout tabView = (LinearLayout) tabBar.getChildAt(selectedIndex);
            TextView tv = ((TextView) tabView.getChildAt(0));
            tv.setText(text);
        }
    }

    public void setTableGravity(int gravity) {
        if (tabBar != null) {
            tabBar.setGravity(gravity);
        }
    }

    public void hideHeadView() {
        if (tabBar != null) {
            tabBar.setVisibility(GONE);
        }
    }


    /**
     * position is the tab number, not a tab bar child index.
     */
    public void setTabText(int position, String text) {
        tabTextViews.get(position).setText(text);
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Resets the open tab's colour and arrow and hides the container and that tab's popup with
        // the out animations. It then marks the menu closed; it does nothing if the menu is
        // already closed. Expects the tab to be the wrapper layout built when there are several
        // tabs.
        if (selectedIndex != -1) {

            LinearLayout tabView = (LinearLayout) tabBar.getChildAt(selectedIndex);

            ((TextView) tabView.getChildAt(0)).setTextColor(textUnselectedColor);
            ((TextView) tabView.getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIcon), null);
            tabContent.setVisibility(GONE);
            tabContent.getChildAt(selectedIndex / 2).setVisibility(GONE);
            tabContent.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.module_yiapp_dd_menu_out));
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.module_yiapp_dd_mask_out));
            selectedIndex = -1;
        }
    }
    /**
     * 关闭菜单
     */
    public void closeTextViewMenu() {
        // Same steps as closeMenu, but for the single-tab layout, where the tab bar child is the
        // TextView itself.
        if (selectedIndex != -1) {

            TextView tabView = (TextView) tabBar.getChildAt(selectedIndex);

            tabView.setTextColor(textUnselectedColor);
            tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIcon), null);
            tabContent.setVisibility(GONE);
            tabContent.getChildAt(selectedIndex / 2).setVisibility(GONE);
            tabContent.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.module_yiapp_dd_menu_out));
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.module_yiapp_dd_mask_out));
            selectedIndex = -1;
        }
    }


    /**
     * 切换菜单
     */
    private void switchMenu(View target) {
        System.out.println(selectedIndex);

        // Only even children are tabs; odd children are dividers.
        for (int i = 0; i < tabBar.getChildCount(); i = i + 2) {
            if (target == tabBar.getChildAt(i)) {
                // Tapping the open tab closes it, using the close method that matches how that tab
                // was built.
                if (selectedIndex == i) {

                    if (target instanceof TextView) {
                        closeTextViewMenu();
                    } else {
                        closeMenu();
                    }

                } else {

                    // The mask and container animate in only when going from closed to open. When
                    // switching from another tab, only the new popup is shown; the loop's other
                    // branch hides the old one.
                    if (selectedIndex == -1) {
                        tabContent.setVisibility(VISIBLE);
                        tabContent.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.module_yiapp_dd_menu_in));

                        maskView.setVisibility(VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.module_yiapp_dd_mask_in));

                        tabContent.getChildAt(i / 2).setVisibility(VISIBLE);
                    } else {
                        tabContent.getChildAt(i / 2).setVisibility(VISIBLE);
                    }

                    selectedIndex = i;

                    if (target instanceof TextView) {
                        TextView tabView = (TextView) tabBar.getChildAt(selectedIndex);
                        tabView.setTextColor(textSelectedColor);
                        tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedIcon), null);
                    } else {
                        LinearLayout tabView = (LinearLayout) tabBar.getChildAt(selectedIndex);
                        ((TextView) tabView.getChildAt(0)).setTextColor(textSelectedColor);
                        ((TextView) tabView.getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedIcon), null);
                    }

                    // The listener gets the child index, not the tab number: opening the third of
                    // three tabs reports 4, not 2.
                    if (itemClickListener != null) {
                        itemClickListener.onOpen(selectedIndex);
                    }
                }

            } else {
                // Every other tab is reset to unselected and its popup hidden, which closes the
                // previously open popup when switching tabs.
                LinearLayout tabView = (LinearLayout) tabBar.getChildAt(i);
                ((TextView) tabView.getChildAt(0)).setTextColor(textUnselectedColor);
                ((TextView) tabView.getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIcon), null);
                tabContent.getChildAt(i / 2).setVisibility(GONE);
            }
        }
    }

    /**
     * Builds tab i and appends it to the tab bar, followed by a divider unless it is the last tab.
     * With several tabs, the TextView sits in a wrapper of width 0 and weight 1, so all tabs share
     * the bar width equally. With one tab, the TextView is added directly at its own width.
     */
    private void addTabItem(@NonNull final List<String> tabTexts, final int i) {
        final LinearLayout tabView = new LinearLayout(getContext());
        final TextView textView = new TextView(getContext());
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        if (tabTexts.size() > 1) {
            // A tabHeight still equal to MATCH_PARENT means no height was set, so WRAP_CONTENT is
            // used.
            LayoutParams controlParams = new LayoutParams(0, tabHeight == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.WRAP_CONTENT : tabHeight, 1.0f);
            textView.setGravity(Gravity.CENTER);
            tabView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(dpTpPx(5), dpTpPx(1), dpTpPx(5), dpTpPx(10));
            tabView.setLayoutParams(controlParams);
            tabView.addView(textView, params);
        } else {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tabHeight == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.WRAP_CONTENT : tabHeight);
            params.setMargins(dpTpPx(5), dpTpPx(1), dpTpPx(5), dpTpPx(10));
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(params);
        }
        textView.setTextColor(textUnselectedColor);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIcon), null);
        textView.setText(tabTexts.get(i));
        textView.setPadding(dpTpPx(5), dpTpPx(8), dpTpPx(5), dpTpPx(0));
        //tab item的点击事件
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here i is the tab number, which matches the popup's index in tabContent.
                if (tabContent.getChildAt(i) != null && tabContent.getChildAt(i).getTag() != null && tabContent.getChildAt(i).getTag().equals(TAG_TIME)) {
                    if (itemClickListener != null) {
                        itemClickListener.onOpen(100);
                    }
                    closeMenu();
                } else {
                    // The view passed in must be the one that was added to the tab bar, because
                    // switchMenu finds the tab by comparing it with the tab bar's children.
                    if (tabTexts.size() > 1) {
                        switchMenu(tabView);
                    } else {
                        switchMenu(textView);
                    }
                }
            }
        });

        tabTextViews.add(textView);
        if (tabTexts.size() > 1) {
            tabBar.addView(tabView);
        } else {
            tabBar.addView(textView);
        }

        //添加item中间的分割线
        if (i < tabTexts.size() - 1) {
            View view = new View(getContext());
            view.setLayoutParams(new LayoutParams(dpTpPx(1), ViewGroup.LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(dividerColor);
            tabBar.addView(view);
        }
    }

    /**
     * Converts dp to px, rounding to the nearest pixel: at density 1.5, 5 dp gives 7.5, plus 0.5
     * is 8.0, which truncates to 8.
     */
    public int dpTpPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }

    public void setOnlyShowTime(boolean onlyShowTime) {
        this.onlyShowTime = onlyShowTime;
    }

    public void setTabCanClick(int position, boolean isClickable) {
        // position is the tab number. Only that tab's TextView, which holds the click listener,
        // is changed.
        tabTextViews.get(position).setClickable(isClickable);
    }

    /**
     * onOpen receives the tab bar child index of the tab just opened, or 100 from a tab whose
     * popup carries TAG_TIME.
     */
    public interface OnDropItemClickListener {
        void onOpen(int position);
    }
}
