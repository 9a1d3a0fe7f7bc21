/*
 * Lets the user view and replace their avatar. onPrepared shows the image at the URL stored under
 * "upload_image_url". The action button opens an action sheet whose two items launch
 * PictureSelector on the camera or the gallery, with a square crop and compression, under request
 * code 188. onActivityResult previews the returned compressed file at once, compresses it again
 * with Luban and passes the result to HeadShowPresenter.setMyHead, which on success writes the new
 * URL back under the same key. If the Luban step fails, the preview reverts to the stored URL.
 */
package tech.veldetor.meeting.ac.personal.head;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import tech.veldetor.meeting.ac.personal.dialog.ActionSheetDialog;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.uicomponent.GlideEngine;

/**
 * Avatar screen bound to HeadShowPresenter, which uploads the file and reports by toast rather
 * than through view callbacks.
 */
public class HeadShowActivity extends BaseActivity<HeadShowPresenter> implements IHeadShowView{
    
    /**
     * Prefix for the LogKit messages written in the compression callbacks.
     */
    private static final String TAG = "HeadShowActivity";
    
    @BindView(R.id.ivHeadShowIcon)
    ImageView mIvHeadShowIcon;
    
    @BindView(R.id.tvAction)
    TextView mTvRight;
    
    /**
     * Holds the action sheet only while it is showing. showHeadDialog builds a sheet only when
     * this is null, and each sheet item, the cancel button and onDestroy reset it, so repeated
     * taps never stack a second sheet.
     */
    private ActionSheetDialog mActionSheetDialog;
    
    @Override
    public int getLayoutId() {
        return R.layout.personal_head_show_activity;
    }
    
    @Override
    public void onPrepared() {
        
        // On this screen the action button shows a more icon instead of text.
        mTvRight.setBackground(getResources().getDrawable(R.drawable.personal_head_show_more_icon));
        
        // One drawable serves as both placeholder and error image, so the default avatar appears
        // while loading and also when the stored URL cannot be loaded.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.personal_head_show_icon);
        options.error(R.drawable.personal_head_show_icon);
        // Reads the avatar URL that HeadShowPresenter saves after a successful upload. The
        // 20-pixel rounded corners match the preview of a newly chosen image in onActivityResult.
        Glide.with(this)
                .load(StorageKit.getString("upload_image_url"))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .apply(options)
                .into(mIvHeadShowIcon);
    }
    
    @OnClick({R.id.tvAction, R.id.tvBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tvAction is the more icon set up in onPrepared.
            case R.id.tvAction:
                //更改头像
                showHeadDialog();
                break;
            case R.id.tvBack:
                finish();
                break;
            default:
                break;
        }
    }
    
    private void showHeadDialog() {
        if (mActionSheetDialog == null) {
            // Each item clears the field before launching the picker, so the next tap on the
            // action button builds a fresh sheet.
            mActionSheetDialog = new ActionSheetDialog(this)
                    .builder()
                    .setTitle("更换头像")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照", ActivityCompat.getColor(this, R.color.action_sheet_dialog_content_text_color), new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            mActionSheetDialog = null;
                            selectAblumOrCamera(true);
                        }
                    })
                    .addSheetItem("从手机相册选择", ActivityCompat.getColor(this, R.color.action_sheet_dialog_content_text_color), new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            mActionSheetDialog = null;
                            selectAblumOrCamera(false);
                        }
                    });
            // Cancel also clears the field. Without this, a dismissed sheet would leave the field
            // set and every later showHeadDialog call would do nothing.
            mActionSheetDialog.setOnCancelClickListener(new ActionSheetDialog.OnCancelClickListener() {
                @Override
                public void onCancel() {
                    mActionSheetDialog = null;
                }
            });
            mActionSheetDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a sheet that is still open when the screen is destroyed, so it does not
        // outlive its window.
        if (mActionSheetDialog != null) {
            mActionSheetDialog.dissMiss();
            mActionSheetDialog = null;
        }
        super.onDestroy();
    }
    
    /**
     * Starts this screen with no extras; all its data comes from StorageKit.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HeadShowActivity.class));
    }
    
    
    /**
     * 选择头像
     *
     * @param isTakingPicture 是否拍照
     */
    public void selectAblumOrCamera(boolean isTakingPicture) {
        // true opens the camera for one shot and false opens the gallery filtered to images. Both
        // paths return through onActivityResult with request code 188.
        PictureSelectionModel pictureSelection = isTakingPicture
                ? PictureSelector.create(HeadShowActivity.this)
                .openCamera(1)
                : PictureSelector.create(HeadShowActivity.this)
                .openGallery(PictureMimeType.ofImage());
        // maxSelectNum and minSelectNum of 1 allow exactly one image, which onActivityResult reads
        // at index 0. compress(true) fills the compress path that onActivityResult uses, and
        // withAspectRatio(4, 4) gives a square crop.
        pictureSelection
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .imageFormat(".png")// 拍摄保存图片格式后缀
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(4, 4)// 裁剪比例
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false)// 裁剪是否可放大缩小图片
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);
    }
    
    /**
     * 从图库返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves the current avatar untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 is the code passed to forResult in selectAblumOrCamera. The list is read at
                // index 0 because the picker allows a single image.
                case 188:
                    // 图片选择结果回调
                    final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    //第一张图片的压缩路径
                    String compressPath = selectList.get(0).getCompressPath();
                    
                    // Shows the chosen file right away, before the upload, with a different
                    // placeholder drawable than onPrepared uses. options is final because the
                    // Luban error callback reuses it.
                    final RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.fragment_user_head_setting);
                    options.error(R.drawable.fragment_user_head_setting);
                    Glide.with(this)
                            .load(compressPath)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                            .apply(options)
                            .into(mIvHeadShowIcon);
                    // A second compression pass on the picker's output. Only this pass's result
                    // file is uploaded, while the preview above keeps showing the picker's file.
                    Luban.compress(this, new File(compressPath))
                            .putGear(4)
                            .setMaxSize(30)
                            .launch(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }
                                
                                @Override
                                public void onSuccess(File file) {//压缩完成后回调
                                    // Logs the size in whole kilobytes; for example, a 20480-byte
                                    // file logs as 20k.
                                    LogKit.i(TAG + "-->file=" + file.getAbsolutePath() + "--size=" + (file.length() / 1024) + "k");
                                    // The upload runs in the presenter, which stores the returned
                                    // URL on success.
                                    mPresenter.setMyHead(file);
                                }
                                
                                @Override
                                public void onError(Throwable e) {//压缩出现异常时回调
                                    LogKit.i(TAG + "-->compress error=" + e);
                                    // The callback can arrive after the screen is gone, so the
                                    // toast and reload are skipped in that case.
                                    if (isDestroyed()) {
                                        return;
                                    }
                                    Toast.makeText(HeadShowActivity.this, "头像上传失败", Toast.LENGTH_SHORT).show();
                                    // Reverts the preview from the chosen file to the stored
                                    // avatar, since nothing was uploaded.
                                    Glide.with(HeadShowActivity.this)
                                            .load(StorageKit.getString("upload_image_url"))
                                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                                            .apply(options)
                                            .into(mIvHeadShowIcon);
                                }
                            });
                    break;
                default:
                    break;
            }
        }
    }
}
