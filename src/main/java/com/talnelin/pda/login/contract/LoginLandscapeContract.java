/*
 * Declares the MVP contracts for the login and station screens: view interfaces with callbacks
 * that take results, and one model whose methods each return an RxJava Observable. The stream
 * element types line up with the view callback arguments; for example, List<DoorDeviceInfo> from
 * queryAllDoorByUser fits queryAllDoorByUserResult. Three views (IPackageListView,
 * INobodySettingView and LedSettingView) declare the same pair of door-query callbacks, one for
 * the list and one for a failure message, so one door-query result can be delivered to any of
 * them.
 */
package com.talnelin.pda.login.contract;

import android.graphics.Bitmap;

import androidx.annotation.ColorRes;

import com.talnelin.mvp.base.IModel;
import com.talnelin.mvp.base.IView;
import com.talnelin.station.data.bean.DeviceAuditResponse;
import com.talnelin.station.data.bean.DoorDeviceInfo;
import com.talnelin.station.data.bean.LoginCodeInfo;
import com.talnelin.station.data.bean.LoginScanInfo;
import com.talnelin.station.data.bean.PackageListBean;
import com.talnelin.station.data.db.UploadDoorOpenFailHistoryEntity;
import com.talnelin.station.sdk.http.YZNewBaseResponse;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginLandscapeContract {

    interface ILoginView extends IView {

        /**
         * Takes an already rendered bitmap, so the QR code must be decoded and drawn before this
         * call; null is not allowed.
         */
        void doRefreshQRCode(@NotNull Bitmap qrCode);

        /**
         * Delivers the device id together with its audit response; both are marked non-null.
         */
        void onLoginSuccess(@NotNull String deviceId,@NotNull DeviceAuditResponse deviceAuditResponse);

    }

    interface LoginModel extends IModel {
        /**
         * 获取登陆二维码
         * @return 二维码登录信息实体
         */
        @NotNull
        Observable<LoginCodeInfo> getLoginQRCode();

        /**
         * 轮询扫码状态
         * @return 扫码状态实体
         */
        @NotNull
        Observable<LoginScanInfo> doScanStateLoop();

        /**
         * startTime and endTime may be null; searchText may not.
         */
        @NotNull
        Observable<List<PackageListBean>> search(@NotNull String searchText,int pageIndex,@Nullable String startTime,@Nullable String endTime);
        /**
         * ifIssue, both dates, smsStatus and outDay may all be null.
         */
        @NotNull
        Observable<List<PackageListBean>> queryPackage(int pageSize, @Nullable String ifIssue, int pageIndex, @Nullable String beginDate, @Nullable String endDate, @Nullable String smsStatus, @Nullable String outDay);
        /**
         * Takes no arguments, unlike uploadDoorHistoryByDB, whose caller supplies the entries to
         * send.
         */
        @NotNull
        Observable<YZNewBaseResponse<Object>> uploadDoorHistory();
        /**
         * The wildcard accepts a list of any UploadDoorOpenFailHistoryEntity subtype, so a list of
         * a subclass can be passed as it is.
         */
        @NotNull
        Observable<YZNewBaseResponse<Object>> uploadDoorHistoryByDB(@NotNull List<? extends UploadDoorOpenFailHistoryEntity> list);
        /**
         * Same parameter shape and nullability as search: searchText is required, the two date
         * bounds are optional.
         */
        @NotNull
        Observable<List<PackageListBean>> searchLedPackage(@NotNull String searchText,int pageIndex,@Nullable String startTime,@Nullable String endTime);
        @NotNull
        Observable<List<DoorDeviceInfo>> queryAllDoorByUser();
    }

    interface IPackageListView extends IView{
        /**
         * packageListBeanList may be null, so implementations must accept that; isRefresh travels
         * with the list to mark whether the load was a refresh.
         */
        void onPackageListResult(@Nullable List<? extends PackageListBean> packageListBeanList, boolean isRefresh);
        void queryAllDoorByUserFail(@NotNull String msg);
        void queryAllDoorByUserResult(@NotNull List<? extends DoorDeviceInfo> list);
    }
    /**
     * Declares no methods of its own; it exists only to type this screen's view as an IView.
     */
    interface QueryHistoryView extends IView {

    }
    interface ExceptionLogView extends IView {
        /**
         * Lets the caller ask the view to empty its input field.
         */
        void clearEditText();
    }

    interface INobodySettingView extends IView{
        void queryAllDoorByUserFail(@NotNull String msg);
        void queryAllDoorByUserResult(@NotNull List<? extends DoorDeviceInfo> list);
    }

    /**---------------------------LED管控设置---------------- **/
    interface LedSettingView extends IView{
        void queryAllDoorByUserFail(@NotNull String msg);
        void queryAllDoorByUserResult(@NotNull List<? extends DoorDeviceInfo> list);
    }
    interface SlashView extends IView{

    }
    interface SpeedView extends IView{
        void showNetResultView();

        void setTips(@Nullable String display);

        void setStatusColor(@ColorRes int color);

        void setStatus(@Nullable String display);

        void testAgain();

        /**
         * The only view method in this contract that returns a value, so the caller reads this
         * size from the view.
         */
        int getNetDataSize();
    }
}
