/*
 * Uploads a chosen avatar file through the network API service and reports the outcome with
 * toasts. On success it stores the returned avatar URL under "upload_image_url", the key
 * HeadShowActivity reads when it opens. It also raises the "modify_person_info" flag, which
 * ReNameActivity sets too after a rename.
 */
package tech.veldetor.meeting.ac.personal.head;

import java.io.File;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoErrorCode;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.UInfoItemBean;
import tech.veldetor.meeting.rx.NetObserver;

public class HeadShowPresenter extends BasePresenter<IHeadShowView> {
    /**
     * 设置我的头像
     */
    public void setMyHead(File file) {
        VideoMediator.getNetApiService()
                .setMyHead(file)
                .subscribe(new NetObserver<ResponseBean<UInfoItemBean>>() {
                    @Override
                    protected void onNext(ResponseBean<UInfoItemBean> bean, int index) {
                        // Later openings of HeadShowActivity load this URL instead of the local
                        // preview.
                        StorageKit.putString("upload_image_url", bean.data.avarter);
                        StorageKit.putBoolean("modify_person_info", true);
                        ToastKit.showInfo("设置成功");
                    }
                    
                    @Override
                    protected void onError(SomoException e, int index) {
                        // The three connection failures share one network-disconnected message;
                        // any other error shows its numeric code.
                        if (e.getCode() == SomoErrorCode.NET_CONNECT_NONE || e.getCode() == SomoErrorCode.NET_CONNECT_TIMEOUT || e.getCode() == SomoErrorCode.NET_CONNECT_ERROR) {
                            ToastKit.showInfo(mActivity.getString(R.string.qrcode_login_net_disconnect));
                        } else {
                            ToastKit.showInfo("设置失败[code=%d]", e.getCode());
                        }
                    }
                });
    }
}
