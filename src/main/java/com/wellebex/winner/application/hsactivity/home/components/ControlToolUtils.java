/*
 * Helper methods for the home-page control components: a per-page load marker kept in the app's
 * shared data, a cache folder under the app cache, prefix checks that sort image sources into
 * http, file, gif and "res:" forms, Glide loading chosen by that sort, an ad query over OkHttp,
 * and parsing of a control item's JSON into CenterControlData. The methods keep no state of their
 * own. saveHomeDataFlag and getHomeDataFlag must build the same key, and isImageAvailable and
 * loadImageWithPlaceholder both rest on isLoadableSource.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.json.JSONUtils;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.ServerAddr;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;

public class ControlToolUtils
{

    /**
     * 解析flag 并用来保存标记
     */
    public static boolean checkAndSaveFlag(JSONObject json,String arePage)
    {
        // Reads "flag" with false as default. Only a false flag leads to storing the "ts" value,
        // and an empty or missing ts leaves the stored marker unchanged. The flag is returned
        // either way, so a true result never writes anything.
        boolean flag = JSONUtils.getBoolean(json, "flag", false);
        if(!flag)
        {
            String flagValue = JSONUtils.getString(json, "ts");
            if (!TextUtils.isEmpty(flagValue)) {
                saveHomeDataFlag(flagValue,arePage);
            }
        }
        return flag;
    }

    /**
     * 用来标记首页数据加载的
     */
    public static void saveHomeDataFlag(String flag,String arePage)
    {
        // The page name is appended to a fixed prefix, so each page keeps its own marker. For
        // example, arePage "1" gives "control_home_data_falg_tag1", and a null arePage becomes the
        // suffix "null".
        String key = "control_home_data_falg_tag" + arePage;
        WinnerApplication.getInstance().getDataManager().getShareData().put(key, (Object) flag);

    }

    /**
     * 得到首页数据加载的标记
     */
    public static String getHomeDataFlag(String arePage)
    {
        String key = "control_home_data_falg_tag" + arePage;
        Object flag = WinnerApplication.getInstance().getDataManager().getShareData().get(key);
        // "-1" stands for no marker saved yet under this page's key; a stored object is returned
        // through toString.
        return flag == null ? "-1" : flag.toString();
    }
    
    /**
     * Returns <app cache>/winner/<subFolder>, creating both levels if absent. The mkdirs results
     * are not checked, so the path comes back even when creation fails. An empty subFolder gives
     * ".../winner/" with a trailing slash.
     */
    public static String getWinnerCacheDir(String subFolder)
    {
        Context appContext = WinnerApplication.getInstance().getAppContext();
        String cacheDir = appContext.getCacheDir().getAbsolutePath();
        File folder = new File(cacheDir + "/winner");
        if (!folder.exists())
        {
            folder.mkdirs();
        }
        File userFolder = new File(cacheDir + "/winner/" + subFolder);
        if (!userFolder.exists())
        {
            userFolder.mkdirs();
        }
        return cacheDir + "/winner/" + subFolder;
    }

    /** The picture can be shown: a url or resource that loads, or a file that is there. */
    public static boolean isImageAvailable(String sourceUrl)
    {
        if (isFileUrl(sourceUrl)) {
            return new java.io.File(android.net.Uri.parse(sourceUrl).getPath()).exists();
        }
        return isLoadableSource(sourceUrl);
    }

    public static boolean isLoadableSource(String sourceUrl)
    {
        return isHttpUrl(sourceUrl) || isFileUrl(sourceUrl) || isResourceUrl(sourceUrl);
    }
    
    public static boolean isHttpUrl(String sourceUrl)
    {
        // The prefix "http" also matches "https". Null and empty input give false in this and the
        // other source tests. The gif test below is a case-sensitive suffix match, so "a.GIF" is
        // false.
        return !TextUtils.isEmpty(sourceUrl) && sourceUrl.startsWith("http");
    }
    
    public static boolean isFileUrl(String sourceUrl)
    {
        return !TextUtils.isEmpty(sourceUrl) && sourceUrl.startsWith("file");
    }
    
    public static boolean isGifUrl(String sourceUrl)
    {
        return !TextUtils.isEmpty(sourceUrl) && sourceUrl.endsWith("gif");
    }
    
    public static boolean isResourceUrl(String sourceUrl)
    {
        return !TextUtils.isEmpty(sourceUrl) && sourceUrl.startsWith("res:");
    }
    
    /**
     * Falls back to the default home icon only when the source is empty. Otherwise the "res:"
     * prefix is stripped, so "res:icon_x" looks up drawable "icon_x" in the app package;
     * getIdentifier yields 0 when no drawable has that name.
     */
    public static int getDrawableId(Context context, String sourceUrl)
    {
        int drawableId = R.drawable.icon_home_default;
        if(!TextUtils.isEmpty(sourceUrl))
        {
            String resource = sourceUrl;
            if(sourceUrl.startsWith("res:"))
            {
                resource = sourceUrl.substring("res:".length(), sourceUrl.length());
            }
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            drawableId = context.getResources().getIdentifier(resource, "drawable", applicationInfo.packageName);
        }
        return drawableId;
    }

    public static String getChannelName()
    {
        String channel = Tool.getChannel();
        return channel;
    }

    public static void queryControlAd(Map<String, String> params, Callback callback)
    {
        // A null map is replaced with a new one. A map passed in is changed in place, and any
        // channel_name, client_version or client_type entries it held are overwritten.
        if(params == null)
        {
            params = new HashMap<String, String>();
        }
        params.put("channel_name", getChannelName());
        params.put("client_version", "6.4.1.2");
        params.put("client_type", "android");

        // Sends a GET to ServerAddr.controlAdActivityQuery with the merged params; the outcome
        // reaches the caller only through callback.
        OkHttpUtils.getWithParams(ServerAddr.controlAdActivityQuery, params, callback);
    }
    
    public static void loadImage(String path, ImageView imageView, Context context)
    {
        loadImageWithPlaceholder(path, imageView, context, R.drawable.icon_home_default);
    }
    
    public static void loadImageWithPlaceholder(String path, ImageView imageView, Context context, int placeholder)
    {
        if (isLoadableSource(path))
        {
            if(isHttpUrl(path))
            {
                Glide.with(context).load(path)
                        .apply(new RequestOptions()
                                .placeholder(placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
            }
            else if(isGifUrl(path))
            {
                Glide.with(context).asGif().load(path)
                        .apply(new RequestOptions()
                                .placeholder(placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
            }
            else if(isFileUrl(path))
            {
                Glide.with(context).load(path)
                        .apply(new RequestOptions()
                                .placeholder(placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
            }
            else if(isResourceUrl(path))
            {
                // A res: path is first turned into a drawable id, which is then handed to Glide; a
                // name with no matching drawable gives id 0.
                int drawable = ControlToolUtils.getDrawableId(context, path);
                Glide.with(context).load(Integer.valueOf(drawable))
                        .apply(new RequestOptions()
                                .placeholder(placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
            }
        }
    }

    public static CenterControlData parseControlData(JSONObject jsonObject)
    {
        CenterControlData data = new CenterControlData();
        // Any exception from the lookups or setters discards the partial object and returns null.
        // parseJumpUrl and parseContent catch their own failures and give "" instead.
        try
        {
            data.setImg(JSONUtils.getString(jsonObject, "image_path"));
            data.setEvt(ControlToolUtils.parseJumpUrl(jsonObject));
            data.setText(ControlToolUtils.parseContent(jsonObject));
            
            data.setTitle(JSONUtils.getString(jsonObject, "title"));
            
            // The activity name is passed on as the "richtext_title" intent extra only when it is
            // non-empty.
            if (!TextUtils.isEmpty(JSONUtils.getString(jsonObject, "activity_name")))
            {
                data.addIntent("richtext_title", JSONUtils.getString(jsonObject, "activity_name"));
            }
            
            data.setId(JSONUtils.getString(jsonObject, "serial_no"));
            return data;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * 解析跳转地址
     *
     * @param item 广告条目对象
     */
    public static String parseJumpUrl(JSONObject item)
    {
        try
        {
            // Returns "" for a null item or a missing "jump_address_android" object; otherwise
            // returns its nested "client_jump_url". parseContent below follows the same shape with
            // "content_form" and "content".
            if (item == null || item.optJSONObject("jump_address_android") == null)
                return "";
            return item.optJSONObject("jump_address_android").optString("client_jump_url");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 解析广告内容
     *
     * @param item 广告条目对象
     */

    public static String parseContent(JSONObject item)
    {
        try
        {
            if (item == null || item.optJSONObject("content_form") == null)
                return "";
            return item.optJSONObject("content_form").optString("content");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
    }
}
