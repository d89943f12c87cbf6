/*
 * Binds PackageListBean entries into one card layout, choosing which time to show from the entry's
 * status. The recipient phone is split so its tail can be colored on its own. Status "25" entries
 * get the main color and their own tag background, while all other statuses share a second color
 * set. The carrier icon comes from ExpressUtil by logistics code.
 */
package com.talnelin.pda.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.station.data.bean.PackageListBean;
import com.talnelin.station.device.util.ExpressUtil;
import com.talnelin.station.view.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeQueryCodePadNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference; getItemCount counts null as empty, and null entries bind nothing.
     */
    private List<PackageListBean> dataList;
    private ItemClickListener itemClickListener;
    private int viewTypeTitle = 1;
    private int viewTypeItem = 2;


    String placeholderTag = "jdoe";

    public HomeQueryCodePadNewAdapter(Context context, List<PackageListBean> dataList) {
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        PackageListBean item = dataList.get(i);
        // A null entry returns early, leaving whatever the recycled holder showed before.
        if (item == null) {
            return;
        }

        if (viewHolder instanceof PadNewViewHolder) {
            PadNewViewHolder padItemViewHolder = (PadNewViewHolder) viewHolder;

            String [] userPhoneSplit = getPhoneNumSplit(item.getDestPhone());

            String timeStr = "";
            // Status "45" shows the signature time, "50" the return time, and every other status
            // the income time; a switch on a null String throws NullPointerException.
            switch (item.getStatus()) {
                case "45":
                    timeStr = item.getSignatureTime();
                    break;
                case "50":
                    timeStr = item.getReturnTime();
                    break;
                default:
                    timeStr = item.getIncomeTime();
                    break;
            }
            padItemViewHolder.expressTimeText.setText(timeStr);
            padItemViewHolder.expressNumText.setText(item.getWaybillNo());
            // The phone is shown in two views so the tail, from the eighth character on, can be
            // colored separately below.
            padItemViewHolder.userPhoneText.setText(userPhoneSplit[0]);
            padItemViewHolder.userPhoneLastText.setText(userPhoneSplit[1]);
            padItemViewHolder.userNameText.setText(item.getDestName());
            padItemViewHolder.takeCodeText.setText(item.getTakeCode());
            padItemViewHolder.takeTypeText.setText(item.getStatusName());

            // Both branches set every color and background because holders are recycled; the
            // constant-first equals would also accept a null status.
            if ("25".equals(item.getStatus())) {
                padItemViewHolder.takeTypeText.setBackgroundResource(R.drawable.shape_round_orange_solid_dp_two);
                padItemViewHolder.takeCodeText.setTextColor(ContextCompat.getColor(context,R.color.yz_color_main));
                padItemViewHolder.userNameText.setTextColor(ContextCompat.getColor(context,R.color.yz_color_main));
                padItemViewHolder.userPhoneLastText.setTextColor(ContextCompat.getColor(context,R.color.yz_color_main));

            } else {
                padItemViewHolder.takeTypeText.setBackgroundResource(R.drawable.shape_round_gray_solid_dp_two);
                padItemViewHolder.takeCodeText.setTextColor(ContextCompat.getColor(context,R.color.color_gray_90));
                padItemViewHolder.userNameText.setTextColor(ContextCompat.getColor(context,R.color.color_gray_90));
                padItemViewHolder.userPhoneLastText.setTextColor(ContextCompat.getColor(context,R.color.color_gray_90));
            }

            // The image resource id comes from ExpressUtil for the entry's logistics code.
            padItemViewHolder.expressIconView.setImageResource(ExpressUtil.getExpressIcon(item.getLogisticsCode()));
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Layout and ids are taken from the login module's R, while drawables and colors come from
        // the imported view module R.
        View view = LayoutInflater.from(context).inflate(com.talnelin.pda.login.R.layout.item_fetch_code_card_pad_new, viewGroup, false);
        return new PadNewViewHolder(view);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Inner holder; views are looked up once and reused across binds.
     */
    class PadNewViewHolder extends RecyclerView.ViewHolder {
        CircleImageView expressIconView;
        TextView expressTimeText;
        TextView takeCodeText;
        TextView expressNumText;
        TextView userPhoneText;
        TextView userPhoneLastText;
        TextView userNameText;
        TextView takeTypeText;

        private PadNewViewHolder(@NonNull View view) {
            super(view);
            expressIconView = view.findViewById(com.talnelin.pda.login.R.id.ivExpressType);
            expressNumText = view.findViewById(com.talnelin.pda.login.R.id.tvExpressNum);
            expressTimeText = view.findViewById(com.talnelin.pda.login.R.id.tvExpressTime);
            userPhoneText = view.findViewById(com.talnelin.pda.login.R.id.tvUserPhone);
            userNameText = view.findViewById(com.talnelin.pda.login.R.id.tvUserName);
            takeCodeText = view.findViewById(com.talnelin.pda.login.R.id.tvExpressTakeCode);
            takeTypeText = view.findViewById(com.talnelin.pda.login.R.id.tvTakeType);
            userPhoneLastText = view.findViewById(com.talnelin.pda.login.R.id.tvUserPhoneLast);
        }
    }

    /**
     * Returns two parts. A null or up-to-seven-character number goes whole into the first part
     * with an empty second. A longer one is split, e.g. '12345678901' becomes '1234567' and
     * '8901'.
     */
    public String[] getPhoneNumSplit(String phoneNum) {
        String[] phoneNumSplit = new String[2];
        if (phoneNum == null || phoneNum.length() <= 7) {
            phoneNumSplit[0] = phoneNum;
            phoneNumSplit[1] =  "";
        } else {
            phoneNumSplit[0] = phoneNum.substring(0, 7);
            phoneNumSplit[1] = phoneNum.substring(7);
        }
        return phoneNumSplit;
    }

    /**
     * No-op default; subclasses override onItemClick as needed.
     */
    abstract public static class ItemClickListener {
        public void onItemClick(int position) {
        }
    }
}
