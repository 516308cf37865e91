/*
 * Models one pending media post and drives its upload. A single file goes to UFile object storage
 * through uploadFile or initiateMultipartUpload, while a set of images goes one at a time to an
 * image server through uploadPhotos, uploadImageByIndex and UploadImg. A successful upload leads
 * to createMediaToService; for images this happens only while a user is logged in.
 * createMediaToService posts the bean's metadata together with user, device and channel details to
 * the media API, and on a usable reply posts the bean on the EventBus. Progress is written to the
 * TextView and ProgressBar bound by setLoading, and isRunning blocks a second start. key_name is
 * the storage key during the upload and is then overwritten with the final URL or URL list that
 * the server receives as fileName.
 */
package com.lansator.sportsapp.model;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.ucloud.ufilesdk.a.b_2;
import cn.ucloud.ufilesdk.d;
import cn.ucloud.ufilesdk.f;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbDateUtil;
import com.ab.util.AbStrUtil;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ImageFileUtils;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UFileManager;
import com.lansator.sportsapp.core.UFileUploader;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadBean implements Serializable {

    /**
     * Handle returned by the UFile client call in uploadFile; cancel() calls its b() when it is
     * set, and the other upload paths leave it null.
     */
    public b_2 httpAsyncTask;
    public TextView speadText;
    public ProgressBar percentBar;
    /**
     * Stays -1 until a constructor or setType assigns a type.
     */
    public int type = -1;
    /**
     * It starts as a key built from the user id and the device token. On success it is replaced by
     * the object URL, or, for photo uploads, by the comma-joined image URLs.
     */
    public String key_name = "";//上传到ufile服务器时的 key名
    /**
     * Last whole-number percent computed by a progress callback; the UI handlers read this field
     * rather than the message argument.
     */
    public int percentValue = 0;

    /**
     * Raised at the start of uploadFile and uploadPhotos so a second call returns at once; only
     * uploadFile's failure callback and the logged-out branch of uploadPhotos clear it.
     */
    boolean isRunning = false;

    String img;
    String title;
    String dateString = "";
    Date date;
    int mediaType;
    private int id;
    String MatchId;
    String LeagueName;
    String TeamHName;
    String TeamAName;
    String matchDate;
    String typeId;
    String priceId;
    String bgImgUrl;
    String StrTopic;
    String liveTime;
    /**
     * Points back at this bean so the anonymous callbacks can hand it to createMediaToService and
     * the EventBus; each upload method sets it before starting.
     */
    UploadBean instance;
    private File uploadFile;
    private ExpertLiveDetailItem detailItem;
    String dbId;
    private File[] uploadFilePaths;

    public UploadBean() {
        super();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UploadBean(int type, String img, String title, Date date, int id) {
        this.type = type;
        this.img = img;
        this.title = title;
        this.date = date;

        // dateString is derived in year-month-day hour-minute form because createMediaToService
        // sends it as publishDate.
        this.dateString = AbDateUtil.getStringByFormat(date, AbDateUtil.dateFormatYMDHM);
        this.id = id;
    }

    public UploadBean(int type, String img, String title, Date date, File uploadFile) {
        this.type = type;
        this.img = img;
        this.title = title;
        this.date = date;
        this.uploadFile = uploadFile;
        // The key depends only on the current user id and the device token, so the same user on
        // the same device gets the same key each time; initKeyName builds it the same way.
        this.key_name = "upload_" + AppState.getCurrentUserId() + "_" + LoginChecker.getDeviceToken(MyApplication.appContext);
        this.dateString = AbDateUtil.getStringByFormat(date, AbDateUtil.dateFormatYMDHM);
    }

    /**
     * Binds the views that progress callbacks write to. Callbacks read these fields when they
     * fire, so rebinding during an upload sends later updates to the new views.
     */
    public void setLoading(TextView speadText, ProgressBar percentBar) {
        if (this.speadText != speadText) {
            this.speadText = speadText;
        }
        if (this.percentBar != percentBar) {
            this.percentBar = percentBar;
        }
    }


    /***
     * 上传操作
     */
    public void initiateMultipartUpload() {
        // Set before the upload starts because isSuccess reads instance.
        instance = this;

        Logger.info("aaa", "PostVideoFileUtil》》开始");
        Logger.info("aaa", "uploadFile》》开始" + uploadFile.getAbsolutePath());
        // partFile is only logged here; the upload itself sends uploadFile.
        Logger.info("aaa", "partFile》》开始" + partFile.getAbsolutePath());

        new UFileUploader(new UFileUploader.UploadCallback() {
            @Override
            public void maxper(int p) {
                // The uploader reports its own maximum, and the values passed to postprogress are
                // measured against it.
                percentBar.setMax(p);
            }

            @Override
            public void postprogress(int p) {

                if (speadText != null) {
                    // Percent of the uploader's maximum, e.g. p=30 with a maximum of 120 gives
                    // 3000/120 = 25.
                    int s = (int) (p * 100f / (percentBar.getMax() * 1f));
                    speadText.setText(s + " % ");
                }
                if (percentBar != null) {
                    percentBar.setProgress(p);
                }
            }

            @Override
            public void isSuccess(Boolean b) {
                Log.i("uFile", "onSuccess " + b);
                if (b) {
                    if (speadText != null) {
                        speadText.setText(" 创建表单中,请稍后. ");
                    }
                    // Removal happens before key_name is replaced, since the uploader entry is
                    // looked up by the original storage key.
                    UFileManager.getInstance().getUploader().remove(key_name);
                    // key_name becomes the full object URL, which createMediaToService sends as
                    // fileName.
                    instance.setKey_name("http://examplebucket.ufile.example/" + instance.getKey_name());
                    createMediaToService(instance);

                } else {
                    if (speadText != null) {
                        speadText.setText(" 上传失败 ");
                    }
                }
            }
        }).upload(key_name, new File(uploadFile.getAbsolutePath()));
    }


    /**
     * 上传单个文件
     */
    public void uploadFile() {
        // Guards against starting the same upload twice while one is in flight.
        if (isRunning) return;
        isRunning = true;

        if (uploadFile == null) {
            return;
        }

        // This Handler is created without a Looper argument, so handleMessage runs on the Looper
        // of the thread that calls uploadFile. The views are updated there rather than in the
        // upload callback.
        final Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (speadText != null) {
                    speadText.setText(percentValue + " % ");
                }
                if (percentBar != null) {
                    percentBar.setProgress(percentValue);
                }
            }
        };

        String filePath = f.d(uploadFile);
        Log.i("ufile", "uploadFile.filePath= " + uploadFile.getAbsolutePath());


        // The authorization is computed from the method, the file-derived value, the content type,
        // the bucket and key_name. The same values are then passed to the request object below.
        String authorization = UFileManager.getInstance().getAuthorization("PUT", filePath, "text/plain", "", "examplebucket", key_name);

        d request = new d();
        request.d("PUT");
        request.a(authorization);
        request.c(filePath);
        request.b("text/plain");


        instance = this;
        // The returned task is kept so cancel() can reach it.
        httpAsyncTask = UFileManager.getInstance().getUFileClient().a(request, uploadFile, key_name, new cn.ucloud.ufilesdk.b_2() {

            @Override
            public void onSuccess(JSONObject object) {
                Log.i("ufile", "onSuccess " + object);

                if (speadText != null) {
                    speadText.setText(" 创建表单中,请稍后. ");
                }
                UFileManager.getInstance().getUploader().remove(key_name);
                instance.setKey_name("http://examplebucket.ufile.example/" + instance.getKey_name());
                createMediaToService(instance);

            }

            @Override
            public void onProcess(long current) {
                // current is a long, so the product is computed in long arithmetic; e.g. 512000 of
                // 2048000 bytes gives 25.
                percentValue = (int) ((current * 100) / uploadFile.length());
                Log.i("ufile", "progress value is " + percentValue);
                // A message is sent only when the whole-number percent changes, so many small
                // chunks within one percent do not each trigger a view update.
                if (realPercentValue != percentValue) {
                    mHandler.sendEmptyMessage(percentValue);
                }
                realPercentValue = percentValue;
            }

            @Override
            public void onFail(JSONObject object) {
                Log.i("ufile", "onFail " + object);
                // Clearing the flag lets uploadFile be called again for a retry; no view is
                // updated here.
                isRunning = false;
            }
        });


    }


    /**
     * 上传相册封面图
     */

    private File partFile = new File("/storage/sdcard1/DCIM/Camera/VID_20160717_154103.mp4");

    /**
     * Uploads the images in uploadFilePaths one after another, each request starting from the
     * previous one's success callback. It then registers the collected URLs through
     * createMediaToService.
     */
    public void uploadPhotos() {
        Log.e("aaa", "uploadPhotos()");
        if (isRunning) return;
        isRunning = true;

        if (uploadFilePaths == null) {
            return;
        }

        final Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (speadText != null) {
                    speadText.setText("正在上传第 " + (finishFileNumber + 1) + "/" + uploadFilePaths.length + " 张");
                }
                if (percentBar != null) {
                    percentBar.setProgress(percentValue);
                }
            }
        };

        // Counters and the URL buffer are reset so a new run starts from the first image;
        // finishFileNumber doubles as the index of the next image to send.
        finishFileNumber = 0;
        bgImgUrls = "";

        percentValue = 0;
        realPercentValue = 0;
        instance = this;
        // Progress is shown per image on a 0–100 scale, so the bar restarts for each image while
        // the text shows which image is in flight.
        percentBar.setMax(100);
        // 1. 上传图片

        uploadImageByIndex(new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // Counted even when the server's Code was not 1, so a rejected image is passed
                // over and adds no URL.
                finishFileNumber++;
                // After the first image the cover URL is set without its trailing comma; e.g.
                // bgImgUrls "a," gives bgImgUrl "a".
                if (finishFileNumber == 1 && bgImgUrls.length() > 0) {
                    instance.setBgImgUrl(bgImgUrls.substring(0, bgImgUrls.length() - 1));
                }

                // All images are done. E.g. with two images, "a,b," is trimmed to "a,b", which
                // replaces key_name and is sent as fileName.
                if (finishFileNumber == uploadFilePaths.length) {

                    Logger.info("aaa上传图片onSuccess(" + finishFileNumber + ")", "");

                    if (bgImgUrls.length() > 1) {
                        bgImgUrls = bgImgUrls.substring(0, bgImgUrls.length() - 1);
                    }

                    // Without a logged-in user the metadata is not posted, so the run is reset,
                    // with flag and views back to zero, and the user is told to refresh and retry.
                    if (AppState.currentUser != null) {
                        UFileManager.getInstance().getUploader().remove(key_name);
                        instance.setKey_name(bgImgUrls);
                        createMediaToService(instance);
                    } else {
                        Toast.makeText(MyApplication.appContext, "上传失败,刷新后重新上传.", Toast.LENGTH_SHORT).show();
                        isRunning = false;
                        if (speadText != null) {
                            speadText.setText("0 % ");
                        }
                        if (percentBar != null) {
                            percentBar.setProgress(0);
                        }
                    }

                } else {
                    // Reuses this listener so the next image reports back to the same logic;
                    // finishFileNumber now indexes that image.
                    uploadImageByIndex(this);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Only the base handling runs, so a failed image ends the chain with isRunning
                // still set.
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {
                super.onProgress(bytesWritten, totalSize);

                // e.g. 30000 of 120000 bytes gives 3000000/120000 = 25.
                percentValue = (bytesWritten * 100 / totalSize);
                if (realPercentValue != percentValue) {
                    mHandler.sendEmptyMessage(percentValue);
                }
                realPercentValue = percentValue;
                Logger.info("aaa上传图片onProgress().", "bytesWritten=" + bytesWritten + " totalSize=" + totalSize);
            }
        });
    }

    /**
     * Number of images finished so far, and therefore the index of the next one to upload.
     */
    int finishFileNumber = 0;
    /**
     * Comma-terminated list of returned image URLs, appended to by UploadImg.
     */
    String bgImgUrls = "";
    /**
     * Percent last sent to a handler. Starting at -1 makes the first value, even 0, produce an
     * update; uploadPhotos resets it to 0.
     */
    int realPercentValue = -1;

    /**
     * Reads uploadFilePaths at finishFileNumber, so callers keep that index below the array
     * length. An empty path only logs, sends no request, and leaves the chain stopped.
     */
    private void uploadImageByIndex(AbStringHttpResponseListener listener) {

        String uploadImgPath = uploadFilePaths[finishFileNumber].getAbsolutePath();

        // 上传图片
        if (!AbStrUtil.isEmpty(uploadImgPath)) {
            UploadImg(uploadImgPath, listener);
        } else {
            Logger.info("aaa", "上传获取图片失败");
        }
    }

    /**
     * Posts one image as multipart form data to the image server. On a reply whose Code is 1, it
     * appends ImgUrl plus a comma to bgImgUrls. Success, failure and progress are all forwarded to
     * allListener.
     */
    public void UploadImg(String imgPath, AbStringHttpResponseListener allListener) {
        String Url = "http://img.upload.example/imgserver/UploadImg";

        AbRequestParams params = new AbRequestParams();
        File file = new File(imgPath);
        // The extension keeps its dot, e.g. a path ending in "cover.jpg" gives ".jpg".
        String ext = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
        params.put("ext", ext);
        params.put("fileTypeName", "haobotongimg");
        try {
            // Content type is looked up through the file's URL connection; on an IOException the
            // miniType parameter is simply not added.
            String miniType = file.toURL().openConnection().getContentType(); // 获取类型

            params.put("miniType", miniType);

        } catch (IOException e) {
            e.printStackTrace();
        }
        params.put("width", "60");
        params.put("height", "60");
        params.put("fileUploadType", "1");

        String miniType = null;
        // The Filedata part's type comes from the detected image format instead; any format other
        // than the three listed leaves it null.
        String imgSuffix = ImageFileUtils.getImageFormat(file.getAbsolutePath());
        switch (imgSuffix) {
            case "JPEG":
                miniType = "image/jpeg";
                break;
            case "PNG":
                miniType = "image/png";
                break;
            case "png":
                miniType = "image/png";
                break;
        }

        params.put("Filedata", file, miniType);

        UFileManager.getInstance().getHttpUtil().setTimeout(60000); // 设置超时60秒;
        UFileManager.getInstance().getHttpUtil().post(Url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Logger.info("aaa上传图片", content);
                JSONObject object = null;
                try {
                    object = new JSONObject(content);
                    int Code = object.optInt("Code");
                    if (Code == 1) {
                        bgImgUrls += object.optString("ImgUrl") + ",";
                        Logger.info("aaa上传图片url=", bgImgUrls);
                    } else {
                        Logger.info("aaa", "上传图片[数据异常]");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Success is forwarded even when parsing failed or Code was not 1, and the caller
                // counts the image either way.
                allListener.onSuccess(statusCode, content);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                allListener.onFailure(statusCode, content, error);
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {
                super.onProgress(bytesWritten, totalSize);
                allListener.onProgress(bytesWritten, totalSize);
            }
        });
    }


    /**
     * 上传请求到服务器
     */
    private void createMediaToService(UploadBean item) {

        // Both guards return silently: no request, no toast, and isRunning stays as it was.
        if (item == null) {
            return;
        }
        if (AppState.currentUser == null) {
            return;

        }

        String Url = ApiUrls.postMediaUrl;

        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(AppState.getCurrentUserId())); // 用户id
        params.put("title", item.getTitle());   // 标题

        // fileName carries key_name, which by now holds the storage URL or the joined image URLs.
        params.put("fileName", item.getKey_name());
        params.put("publishDate", item.getDateString());    // 发表时间

        params.put("mediaType", String.valueOf(item.getMediaType()));
        params.put("matchId", item.getMatchId());   // 赛事id
        params.put("league", item.getLeagueName()); // 联赛名

        params.put("hteam", item.getTeamHName());   // 主队名称
        params.put("ateam", item.getTeamAName());   // 客队名称
        params.put("matchdate", item.getMatchDate());   // 赛事时间
        String typeId = item.getTypeId();
        // typeId and priceId are left out only when they equal the empty string.
        if (!"".equals(typeId)) {
            params.put("typeId", typeId);
        }
        String priceId = item.getPriceId();
        if (!"".equals(priceId)) {
            params.put("priceId", priceId);
        }

        params.put("bgUrl", item.getBgImgUrl());    // 图片地址

        String umengChannel = LoginChecker.getUmengChannel(MyApplication.appContext);
        params.put("channel", umengChannel);    // 渠道

        // The value from getCryptoCer is sent as cer; the currentUser check above covers this
        // dereference.
        String cryptoCer = AppState.currentUser.getCryptoCer();
        params.put("cer", cryptoCer);

        params.put("App", String.valueOf(AppConfig.sportType));

        String versionId = MyApplication.getInstance().getVersionCode(MyApplication.appContext);
        params.put("version", String.valueOf(versionId));    // versionId

        String deviceId = LoginChecker.getDeviceId(MyApplication.appContext);
        params.put("Serial", deviceId); // 设备ID

        String strTopic = item.getStrTopic();
        // Topic is sent only when DateFormatter.isEmpty reports it as non-empty.
        if (!DateFormatter.isEmpty(strTopic)) {
            params.put("topic", strTopic);
        }
        // source（发表来源）
        params.put("source", "2");

        UFileManager.getInstance().getHttpUtil().post(Url, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // A reply counts as success only if it parses into EvvevelMediaModel with non-null
                // data.
                EvvevelMediaModel httpResult = JsonHelper.fromJson(content, EvvevelMediaModel.class);
                if (httpResult != null && httpResult.getData() != null) {
                    Toast.makeText(MyApplication.appContext, "上传成功!", Toast.LENGTH_SHORT).show();
                    // Posts instance, the bean set by the upload method, rather than item;
                    // subscribers get the same kind of event that cancel() posts.
                    EventBus.getDefault().post(instance);
                } else {
                    Toast.makeText(MyApplication.appContext, "分享参数数据不正确!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 取消上传
     */
    public void cancel() {
        // httpAsyncTask is set only by uploadFile, so for the other paths only the uploader
        // removal and the event happen.
        if (httpAsyncTask != null) {
            httpAsyncTask.b();
        }
        UFileManager.getInstance().getUploader().remove(key_name);
        // The bean is posted on cancel just as it is after a successful post.
        EventBus.getDefault().post(this);
    }

    /**
     * Rebuilds the storage key the same way as the File constructor, for beans made another way or
     * whose key_name has been replaced by a URL.
     */
    public void initKeyName() {

        this.key_name = "upload_" + AppState.getCurrentUserId() + "_" + LoginChecker.getDeviceToken(MyApplication.appContext);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDbId() {
        return dbId;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    public File getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(File uploadFile) {
        this.uploadFile = uploadFile;
    }

    public String getKey_name() {
        return key_name;
    }

    public void setKey_name(String key_name) {
        this.key_name = key_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Keeps dateString in step with date.
     */
    public void setDate(Date date) {
        this.date = date;

        this.dateString = AbDateUtil.getStringByFormat(date, AbDateUtil.dateFormatYMDHM);
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        // Parses the string back so date and dateString stay consistent, since both use the same
        // format.
        Date dt = AbDateUtil.getDateByFormat(dateString, AbDateUtil.dateFormatYMDHM);
        this.date = dt;
        this.dateString = dateString;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getMatchId() {
        return MatchId;
    }

    public void setMatchId(String matchId) {
        MatchId = matchId;
    }

    public String getLeagueName() {
        return LeagueName;
    }

    public void setLeagueName(String leagueName) {
        LeagueName = leagueName;
    }

    public String getTeamHName() {
        return TeamHName;
    }

    public void setTeamHName(String teamHName) {
        TeamHName = teamHName;
    }

    public String getTeamAName() {
        return TeamAName;
    }

    public void setTeamAName(String teamAName) {
        TeamAName = teamAName;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public String getStrTopic() {
        return StrTopic;
    }

    public void setStrTopic(String strTopic) {
        StrTopic = strTopic;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public ExpertLiveDetailItem getDetailItem() {
        return detailItem;
    }

    public void setDetailItem(ExpertLiveDetailItem detailItem) {
        this.detailItem = detailItem;
    }

    public File[] getUploadFilePaths() {
        return uploadFilePaths;
    }

    public void setUploadFilePaths(File[] uploadFilePaths) {
        this.uploadFilePaths = uploadFilePaths;
    }
}
