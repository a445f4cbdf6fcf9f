/*
 * Gives Dart a set of device helpers over one method channel: an offline password produced by the
 * JniUtil native library from a code and a phone number, a short vibration, APK installation, and
 * shutting the app down. register passes in the Activity's Application, which is used only to
 * fetch the Vibrator service, and the Activity itself, which launches the installer and finishes
 * the task. Each branch of onMethodCall replies exactly once.
 */
package com.norvizo.nbig.app.flutter.channels;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.example.encryptlibrary.JniUtil;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.io.File;

public class NativeUtilsPlugin implements MethodChannel.MethodCallHandler {

    /**
     * Fetched once in the constructor and reused for every "shock" call.
     */
    private Vibrator vibrator;
    private Activity activity;

    public static void register(PluginRegistry.Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "com.lookdoor.app.flutter.plugin/native_utils");
        channel.setMethodCallHandler(new NativeUtilsPlugin(registrar.activity().getApplication(), registrar.activity()));
    }

    public NativeUtilsPlugin(Application application, Activity activity) {
        this.activity = activity;
        vibrator = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);

    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("getOfflinePassword")) {
            String code = call.argument("code");
            String phone = call.argument("phone");
            // Both strings must be non-empty. A missing code or phone, or an empty string returned
            // by the native call, is reported as error code "500".
            if (!code.isEmpty() && !phone.isEmpty()) {
                String password = JniUtil.generateOfflinePassword(code, phone);
                if (password.isEmpty()) {
                    result.error("500", "生成密码错误", null);
                } else {
                    result.success(password);
                }
            } else {
                result.error("500", "手机号或小区编码为空", null);
            }

        } else if (call.method.equals("shock")) {
            // VibrationEffect exists only from API 26. Older devices use the deprecated
            // millisecond overload, so both paths vibrate for 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 震动100毫秒，震动时的音量为255
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.MAX_AMPLITUDE));
            } else {
                // 震动100毫秒
                vibrator.vibrate(100);
            }
            result.success(null);

        } else if (call.method.equals("installApk")) {
            String apkPath = call.argument("apkPath");
            installApk(activity, apkPath);
            // Replies true as soon as installApk returns, including when it returns early on an
            // empty path. The reply therefore does not say whether installation happened.
            result.success(true);

        } else if (call.method.equals("killApp")) {
            // The reply is sent first because nothing can answer Dart after System.exit(0).
            // finishAffinity closes this activity and the ones below it in the same task before
            // the process ends.
            result.success(null);
            activity.finishAffinity();
            System.exit(0);

        } else {
            result.notImplemented();
        }
    }


    /**
     * @param context     上下文
     * @param apkFilePath apk文件路径
     */
    public void installApk(Context context, String apkFilePath) {
        //确保context和apk路径不为空
        if (context == null || TextUtils.isEmpty(apkFilePath)) {
            // A null context or an empty path makes this a silent no-op.
            return;
        }
        //创建安装的intent
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //创建file对象
        File file = new File(apkFilePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果API >= 24 也就是Android 7.0及以上
            Log.v("LinLiShouWang", "7.0以上，正在安装apk...");
            Uri contentUri = FileProvider.getUriForFile(context, "com.lans.nbig.app.fileprovider", file);
            //临时授予uri读权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //设置类型
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Log.v("LinLiShouWang", "7.0以下，正在安装apk...");
            //设置uri
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
