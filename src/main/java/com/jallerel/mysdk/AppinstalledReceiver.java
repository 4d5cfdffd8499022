/*
 * Handles a broadcast naming a source package, a target package and the target's display name, and
 * keeps flags in the "mysdk_recored" preferences. When this app is the target, it logs one install
 * event while its flag stays set. Otherwise it logs a prompt, marks the target as seen and
 * rebroadcasts the same data on "com.jallerel.appinstalled" with itself as the source. Because its
 * own broadcasts are skipped and each target is marked, each app relays a given target at most
 * once.
 */
package com.jallerel.mysdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.analytics.MobclickAgent;

public class AppinstalledReceiver extends BroadcastReceiver {
    SharedPreferences sharedPreferences;
    String packageName="";
    @Override
    public void onReceive(Context context, Intent intent) {
        sharedPreferences=context.getSharedPreferences("mysdk_recored",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        packageName=context.getPackageName();

        String from = intent.getStringExtra("from_package");//广播发出方
        String target=intent.getStringExtra("target_package");//产品目标apk
        String target_appname=intent.getStringExtra("target_appname");//产品目标apk名称

        //1.不处理无效的广播数据
        //2.不处理自己发送的广播
        //3.不处理已提示过的广播
        if(from==null||target==null||packageName.equals(from)||sharedPreferences.getBoolean(target,false))return;
        // The target's package name itself is the preference key that marks it as seen; this
        // branch instead uses the separate "receive_notify" key.
        if(target.equals(packageName)){
            //当前程序是推广目标，只统计一次安装
            if(sharedPreferences.getBoolean("receive_notify",false))return;
            editor.putBoolean("receive_notify",true);
            // commit writes synchronously, so the flag is stored before the event is logged.
            editor.commit();
            MobclickAgent.onEvent(context,"apk_installed",context.getResources().getString(R.string.app_name));
        }
        else{
            //接收到广播，提示相关apk
            MobclickAgent.onEvent(context,"prompt_apk",target_appname);

            //记录target,已提示过
            editor.putBoolean(target,true);
            // The target is marked before rebroadcasting, so a copy of this broadcast that comes
            // back is dropped by the check above.
            editor.commit();
            Intent intent1=new Intent("com.jallerel.appinstalled");
            intent1.putExtra("from_package",packageName);
            intent1.putExtra("target_package",target);
            // target_appname is not checked and may be null; it is passed on as received.
            intent1.putExtra("target_appname",target_appname);
            context.sendBroadcast(intent1);
        }
    }
}
