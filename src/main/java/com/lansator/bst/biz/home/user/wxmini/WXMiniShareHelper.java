/*
 * Builds a share thumbnail and sends it to WeChat as a mini-program message to a chat session.
 * Builder collects the target URL, path, title, description, optional background image and
 * callback. build() hands the builder itself to the helper, which reads those fields when share()
 * runs. share() renders the bitmap inside an Rx stream, converts it to bytes, sends the request
 * and reports to the callback. When the context is a LifecycleOwner, the helper disposes any
 * pending share on ON_DESTROY.
 */
package com.lansator.bst.biz.home.user.wxmini;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;

import com.lansator.util.RxTransformers;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.UriResolver;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ListViewUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.IOException;

/**
 * 微信小程序分享工具
 */
public class WXMiniShareHelper implements LifecycleObserver {

    public static final String SHARE_IMAGE_PATH = "wx_share/pic_share_wx_mini_vip.png";

    public static final String TRANSACTION_WEBPAGE = "webpage";

    public static final String MINI_PROGRAM_USER_NAME = "YOUR_MINI_PROGRAM_USER_NAME";

    public interface ShareCallback {

        /**
         * 分享成功
         */
        void onSuccess();

        /**
         * 分享失败
         */
        void onFailure();

    }

    /**
     * Taken from the builder at construction and used for colors, the lifecycle check and the
     * application context given to WXAPIFactory.
     */
    private Context context;

    private Builder builder;

    /**
     * Holds the subscription of the latest share() call. Each call overwrites it, so destroy()
     * disposes only the share held here.
     */
    private Disposable shareDisposable;

    private Paint paint;

    public WXMiniShareHelper(Builder builder) {
        this.builder = builder;
        context = this.builder.context;
        paint = new Paint();
        paint.setAntiAlias(true);
        // Registering ties destroy() to the owner's ON_DESTROY event. For any other kind of
        // context, the caller has to call destroy() itself.
        if (context instanceof LifecycleOwner)
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
    }

    public void share() {
        // The bitmap is built inside the stream, on the thread chosen by
        // RxTransformers.applySchedulers, and any exception there becomes onFailure.
        shareDisposable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                emitter.onNext(createShareBitmap());
                emitter.onComplete();
            }
        })
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(@NonNull Bitmap bitmap) throws Exception {
                        // onSuccess fires as soon as sendReq returns and does not wait for any
                        // reply from WeChat.
                        sendToWeChat(UriResolver.bitmapToBytes(bitmap, true));
                        if (builder.callback != null) builder.callback.onSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (builder.callback != null) builder.callback.onFailure();
                    }
                });
    }

    /**
     * Returns the user image when imagePath resolves, decoded through UriResolver.decodeBitmap
     * with 692 and 550. Otherwise it returns a mutable ARGB_8888 copy of the bundled asset. In
     * both cases the sharer card is drawn onto the bitmap in place. Throws IOException when the
     * asset cannot be opened.
     */
    public Bitmap createShareBitmap() throws IOException {
        Bitmap backgroundBitmap = null;
        if (!TextUtils.isEmpty(builder.imagePath)) {
            final String imagePath = UriResolver.getImagePath(context, builder.imagePath);
            if (!TextUtils.isEmpty(imagePath)) {
                backgroundBitmap = UriResolver.decodeBitmap(imagePath, 692, 550);
            }
        }

        if (backgroundBitmap == null) {
            // decodeStream yields an immutable bitmap, and a Canvas can only draw into a mutable
            // one, so the bitmap is copied.
            backgroundBitmap = BitmapFactory.decodeStream(builder.context.getAssets().open(SHARE_IMAGE_PATH)).copy
                    (Bitmap.Config.ARGB_8888, true);
        }

        final Canvas canvas = new Canvas(backgroundBitmap);
        final PaintFlagsDrawFilter filter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(filter);

        final User user = UserManager.getInstance().getUser(builder.context);
        final String icon = user.getIcon();

        // The nickname goes through SpanUtil.ellipsize with a limit of 12 and a "..." suffix
        // before it is placed in the caption.
        final String name = String.format("来自%s的分享", SpanUtil.ellipsize(user.getNickName(), 12, "..."));

        final Bitmap avatarBitmap = UriResolver.decodeBitmap(UriResolver.getImagePath(builder.context, icon), 48,
                48);
        // The 48 pixel avatar is cut to a circle. The square source is recycled right away because
        // only the circle is drawn.
        final Bitmap circleAvatar = UriResolver.toCircleBitmap(avatarBitmap, 48);
        avatarBitmap.recycle();
        drawShareCard(canvas, circleAvatar, name);
        circleAvatar.recycle();

        return backgroundBitmap;
    }

    /**
     * Draws a pill-shaped card 64 high whose right edge sits at x 670 and top at y 20. Its width
     * is 8 left padding + 48 avatar + 12 gap + text width + 32 right padding. For text 200 wide
     * that gives 300, so the card starts at x 370. Canvas translations accumulate, so each later
     * draw uses coordinates relative to the previous offset.
     */
    private void drawShareCard(Canvas canvas, Bitmap bitmap, String text) {
        final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(28);
        final int textWidth = ListViewUtil.getTextWidth(text, textPaint);
        final int cardWidth = 8 + 48 + 12 + textWidth + 32;

        canvas.translate(670 - cardWidth, 20);
        textPaint.setColor(Color.WHITE);
        // The same paint first fills the card in translucent white (alpha 200), then returns to
        // opaque for the avatar and the text.
        textPaint.setAlpha(200);

        final RectF rect = new RectF(0, 0, cardWidth, 64);
        canvas.drawRoundRect(rect, 64, 64, textPaint);

        textPaint.setAlpha(255);
        canvas.translate(8, 8);

        final Rect avatarRect = new Rect(0, 0, 48, 48);
        canvas.drawBitmap(bitmap, null, avatarRect, textPaint);

        textPaint.setColor(ContextCompat.getColor(context, R.color.text_color_1));
        canvas.translate(48 + 12, 0);
        // A box 48 high, matching the avatar, is the band against which getTextBaseline computes
        // the text baseline.
        final Rect textRect = new Rect(0, 0, textWidth, 48);
        canvas.drawText(text, 0, ListViewUtil.getTextBaseline(textPaint, textRect), textPaint);

        bitmap.recycle();
    }

    private void sendToWeChat(byte[] thumbData) {
        final WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = builder.url;

        miniProgramObject.userName = MINI_PROGRAM_USER_NAME;
        miniProgramObject.path = builder.path;

        final WXMediaMessage wxMediaMessage = new WXMediaMessage(miniProgramObject);
        wxMediaMessage.title = builder.title;
        wxMediaMessage.description = builder.description;

        wxMediaMessage.thumbData = thumbData;

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = TRANSACTION_WEBPAGE;
        req.message = wxMediaMessage;
        // The message goes to a WeChat chat session. The API handle is created on every send from
        // the application context and AppConfig.wxAppId.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context.getApplicationContext(), AppConfig.wxAppId);
        wxapi.sendReq(req);
    }

    /**
     * Disposing an unfinished share stops its bitmap from being delivered, so neither the send nor
     * the callback runs after the owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (shareDisposable != null && !shareDisposable.isDisposed()) shareDisposable.dispose();
    }

    /**
     * Fluent setters return the same builder, and setContext can replace the context passed to the
     * constructor before build().
     */
    public static class Builder {

        private Context context;

        private String url;

        private String path;

        private String title;

        private String description;

        private String imagePath;

        private ShareCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setImagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        public Builder setCallback(ShareCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * The helper keeps this builder instead of copying its fields. Setters called after
         * build() therefore still change url, path, title, description, imagePath and callback at
         * share time.
         */
        public WXMiniShareHelper build() {
            return new WXMiniShareHelper(this);
        }

    }

}
