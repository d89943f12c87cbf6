/*
 * Binds a list of PackageListBean entries into one card layout. Each card switches between two
 * view groups, and the choice is kept in the bean's lookDetail so it survives view recycling. Card
 * colors come from ledColorCode only once opLedRefreshState is 2; otherwise the fixed code 10086
 * is used. The open and close buttons send on or off commands for the entry's light code through
 * YtoLightManager's virtual light device. A close click also reports the row position and the
 * close button id to the optional ItemClickListener.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.light.imp.YtoLightManager;
import com.talnelin.light.protocol.LightColor;
import com.talnelin.pda.login.R;
import com.talnelin.station.data.bean.PackageListBean;
import com.talnelin.station.sdk.utils.SoundPoolUtils;

import java.util.List;

public class HomeQueryCodeBoxLedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; getItemCount treats a null list as empty.
     */
    private List<PackageListBean> packageList;
    /**
     * Optional; only the close path notifies it, and when it is null a close click just switches
     * the light off.
     */
    private ItemClickListener itemClickListener;


    String placeholderTag = "jdoe";

    public HomeQueryCodeBoxLedAdapter(Context context, List<PackageListBean> packageList) {
        this.context = context;
        this.packageList = packageList;
    }

    @Override
    public int getItemCount() {
        if (packageList == null) {
            return 0;
        }
        return packageList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        PackageListBean item = packageList.get(i);

        if (viewHolder instanceof BoxLedViewHolder) {
            BoxLedViewHolder boxLedViewHolder = (BoxLedViewHolder) viewHolder;
            // Both groups are set on every bind because a recycled holder still shows the previous
            // entry's side; 0 picks the left group and any other value picks the right.
            if(item.lookDetail==0){
                boxLedViewHolder.rightGroup.setVisibility(View.GONE);
                boxLedViewHolder.leftGroup.setVisibility(View.VISIBLE);
            }else{
                boxLedViewHolder.leftGroup.setVisibility(View.GONE);
                boxLedViewHolder.rightGroup.setVisibility(View.VISIBLE);
            }

            boxLedViewHolder.phoneText.setText(item.getDestPhone());
            boxLedViewHolder.pickCodeText.setText(item.getTakeCode());
            boxLedViewHolder.ledCodeText.setText(item.getLightCode());

            String waybillNo = item.getWaybillNo();
            // Keeps the last four characters, e.g. 'YT1234567890' becomes '7890'. If the number is
            // null or shorter than four characters, the call throws and the catch logs it. The
            // text then holds the untouched value, which reads 'null' for a null number.
            try {
                waybillNo = waybillNo.substring(waybillNo.length()-4,waybillNo.length());
            } catch (Exception e) {
                e.printStackTrace();
            }

            boxLedViewHolder.expressTypeText.setText(item.getLogisticsName()+"(尾号"+waybillNo+")");

            boxLedViewHolder.waybillText.setText(item.getWaybillNo());
            boxLedViewHolder.lightTimeText.setText("亮灯时间："+item.getOpLedTime());
            // A light counts as present only when the code is non-null and non-empty; INVISIBLE
            // rather than GONE keeps the power text's space in the layout.
            boolean hasLight = item.getLightCode() != null && !item.getLightCode().isEmpty();
            boxLedViewHolder.powerText.setVisibility(hasLight ? View.VISIBLE : View.INVISIBLE);

            // Listeners are replaced on every bind so they capture this entry and holder, not
            // those of an earlier binding.
            boxLedViewHolder.closeLedButton.setOnClickListener(view -> {
                onCloseLedClick(item, boxLedViewHolder, viewHolder, view);
            });

            // State 2 uses the entry's own color for both the top bar and the pick code; any other
            // state uses 10086, which getColorByCode maps to its own separate value.
            if (item.opLedRefreshState == 2) {
                getBackgroundByCode(boxLedViewHolder.topColorView, item.ledColorCode);
                boxLedViewHolder.pickCodeText.setTextColor(Color.parseColor(getColorByCode(item.ledColorCode)));
            } else {
                getBackgroundByCode(boxLedViewHolder.topColorView, 10086);
                boxLedViewHolder.pickCodeText.setTextColor(Color.parseColor(getColorByCode(10086)));
            }

            boxLedViewHolder.moreView.setOnClickListener(v -> {
                showDetail(boxLedViewHolder,item,v);
            });

            boxLedViewHolder.moreCloseView.setOnClickListener(v -> {
                hideDetail(boxLedViewHolder,item,v);
            });

            boxLedViewHolder.openLedButton.setOnClickListener(view -> {
                onOpenLedClick(item, boxLedViewHolder, view);
            });

            if (hasLight) {
                // The value is cast to int and capped at 100, e.g. 120 shows as 100%, and exactly
                // -1 means the light did not answer. Without a light, the text and tag keep values
                // from an earlier binding, but the view stays invisible.
                int percent = (int) item.powerPercentage;
                if (item.powerPercentage == -1) {
                    boxLedViewHolder.powerText.setText("灯条未响应");
                } else {
                    if (percent > 100) {
                        percent = 100;
                    }

                    boxLedViewHolder.powerText.setText("剩余电量：" + percent + "%");

                }
                boxLedViewHolder.powerText.setTag(item.getLightCode());
            }





        }
    }

    /**
     * Switches the card back to the left group right away and records 0 in the bean, so the next
     * bind of this entry shows the same side.
     */
    private static void hideDetail(BoxLedViewHolder boxLedViewHolder, PackageListBean item,View view) {

        boxLedViewHolder.rightGroup.setVisibility(View.GONE);
        boxLedViewHolder.leftGroup.setVisibility(View.VISIBLE);

        item.lookDetail=0;

    }

    /**
     * Mirror of hideDetail: shows the right group and records 1, which onBindViewHolder reads
     * back.
     */
    private static void showDetail(BoxLedViewHolder boxLedViewHolder, PackageListBean item,View view) {

        boxLedViewHolder.leftGroup.setVisibility(View.GONE);
        boxLedViewHolder.rightGroup.setVisibility(View.VISIBLE);

        item.lookDetail=1;

    }

    /**
     * Plays the click sound, then asks doSendLed to switch the entry's light on in its mapped
     * color.
     */
    private void onOpenLedClick(PackageListBean packageListBean, BoxLedViewHolder boxLedViewHolder, View view) {
        SoundPoolUtils.getInstance().playEnterSound();
        //开灯
        doSendLed(true, packageListBean, boxLedViewHolder.powerText);
    }

    /**
     * Switches the light off before notifying the listener. The position is
     * RecyclerView.NO_POSITION if the holder no longer maps to an item, and the button id lets one
     * listener tell this click apart.
     */
    private void onCloseLedClick(PackageListBean packageListBean, BoxLedViewHolder boxLedViewHolder, RecyclerView.ViewHolder viewHolder, View view) {
        SoundPoolUtils.getInstance().playEnterSound();
        //关灯
        doSendLed(false, packageListBean, boxLedViewHolder.powerText);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(viewHolder.getAbsoluteAdapterPosition(), R.id.tvCloseLed);
        }
    }

    /**
     * Codes 1, 2 and 3 line up with GREEN, BLUE and RED in doGetNextColorEn. 10086 is the code
     * used for entries not in refresh state 2, and any other code falls back to the code-1 value.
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
            case 10086:
                colorValue = "#90979E";
                break;
        }
        return colorValue;
    }

    /**
     * Recolors the view's existing background in place. The background must be a GradientDrawable
     * or the cast throws ClassCastException, and a null background fails on setColor.
     */
    public void getBackgroundByCode(View view, int colorCode) {
        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
        gradientDrawable.setColor(Color.parseColor(getColorByCode(colorCode)));
        view.setBackground(gradientDrawable);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false resolves the item's layout params against the
        // RecyclerView while leaving the actual attaching to it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fetch_code_card_led_box, viewGroup, false);
        return new BoxLedViewHolder(view);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Maps the same codes as getColorByCode to light colors; unknown codes, including 10086, fall
     * back to GREEN.
     */
    public LightColor doGetNextColorEn(int ledColorCode) {
        LightColor lightColor = LightColor.GREEN;
        switch (ledColorCode) {
            case 1:
                lightColor = LightColor.GREEN;
                break;
            case 2:
                lightColor = LightColor.BLUE;
                break;
            case 3:
                lightColor = LightColor.RED;
                break;
        }
        return lightColor;
    }

    /**
     * 发送亮灯命令（开关灯）
     * @param openFlag 是否开灯（true开灯，false关灯）
     */
    public void doSendLed(boolean openFlag, PackageListBean item, TextView powerText) {

        // Only a null light code skips the command; an empty code is still sent, unlike the
        // hasLight check in onBindViewHolder. The color is worked out for both branches but used
        // only when switching on.
        if (item.getLightCode() != null) {
            LightColor lightColor = doGetNextColorEn(item.ledColorCode);
            if (openFlag) {
                //开灯
                YtoLightManager.getInstance().getVirtualLightDevice().lightOn(item.getLightCode(), lightColor, true, true);
            } else {
                //关灯
                YtoLightManager.getInstance().getVirtualLightDevice().lightOff(item.getLightCode());
            }
        }
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter; all views are looked up once
     * here and reused across binds.
     */
    class BoxLedViewHolder extends RecyclerView.ViewHolder {

        public Group leftGroup;
        public Group rightGroup;

        public TextView ledCodeText;
        public TextView closeLedButton;
        public TextView openLedButton;
        public TextView powerText;
        public TextView pickCodeText;
        public TextView tackCodeText;
        public TextView phoneText;
        public TextView expressTypeText;
        public TextView waybillText;
        public TextView lightTimeText;
        public View topColorView;
        public View moreView;
        public View moreCloseView;

        private BoxLedViewHolder(View view) {
            super(view);
            ledCodeText = view.findViewById(R.id.tvQueryLedCode);
            closeLedButton = view.findViewById(R.id.tvCloseLed);
            openLedButton = view.findViewById(R.id.tvOpenLed);
            powerText = view.findViewById(R.id.tvQueryPower);
            pickCodeText = view.findViewById(R.id.tvPickCode);
            tackCodeText = view.findViewById(R.id.tvTackCode);
            phoneText = view.findViewById(R.id.tvPhone);
            expressTypeText = view.findViewById(R.id.tvExpressType);
            waybillText = view.findViewById(R.id.tvWaybillNumber);
            lightTimeText = view.findViewById(R.id.tvDoLightTime);
            topColorView = view.findViewById(R.id.topColor);

            moreView = view.findViewById(R.id.ivMore);
            moreCloseView = view.findViewById(R.id.ivMoreClose);
            leftGroup = view.findViewById(R.id.tv_group_left);
            rightGroup = view.findViewById(R.id.tv_group_right);
        }
    }

    /**
     * Abstract with a no-op default, so callers subclass it and override onItemClick only where
     * they need it.
     */
    abstract public static class ItemClickListener {
        public void onItemClick(int position, int btnId) {
        }
    }


}
