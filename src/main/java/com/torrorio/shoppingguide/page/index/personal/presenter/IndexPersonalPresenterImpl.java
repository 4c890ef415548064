/*
 * Implements the personal center. It reads the stored login user for the header and savings total,
 * routes menu codes either to local screens or to the server link lookup, shares a text through
 * the system chooser, and asks the server for a newer version. There are two update paths:
 * checkUpdateOld only shows the new version's name and notice in the old views, while
 * checkUpdatePro shows them in the pro views and also queues the file with the system
 * DownloadManager. Every request result comes back through ApiClient callbacks that write straight
 * into the view's widgets.
 */
package com.torrorio.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app783661.R;
import com.google.gson.JsonObject;
import com.torrorio.shoppingguide.data.net.ApiClient;
import com.torrorio.shoppingguide.data.net.ApiResponse;
import com.torrorio.shoppingguide.model.UserBean;
import com.torrorio.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.torrorio.shoppingguide.page.index.IndexActivity;
import com.torrorio.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.torrorio.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.torrorio.shoppingguide.page.index.personal.IndexPersonalView;
import com.torrorio.shoppingguide.page.personal.login.UserLoginActivity;
import com.torrorio.shoppingguide.util.common.LoginUtil;
import com.torrorio.shoppingguide.util.image.ImageLoader;

/**
 * 个人中心：登录用户与省钱金额，菜单入口，分享与检查更新
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    /**
     * Favorites code. It switches the host IndexActivity to tab TAB_FAVORITE instead of opening a
     * link.
     */
    public static final int PAGE_FAVORITE = 20005;
    /**
     * Footprint code. It opens BrowseGoodsActivity locally.
     */
    public static final int PAGE_FOOTPRINT = 20006;
    /**
     * Tab index passed to IndexActivity.selectTab for favorites.
     */
    private static final int TAB_FAVORITE = 3;
    private final IndexPersonalView view;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    private Activity activity() {
        return view.getHostActivity();
    }

    /**
     * Looks up this app's own package info. A missing own package is treated as impossible and
     * rethrown unchecked.
     */
    private PackageInfo packageInfo() {
        try {
            return activity().getPackageManager().getPackageInfo(activity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void init() {
        // Both version labels start with the installed version name. checkUpdate overwrites one of
        // them when a newer version exists.
        view.getVersionNameOldText().setText(packageInfo().versionName);
        view.getVersionNameProText().setText(packageInfo().versionName);
        view.getLoginRegisterText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity().startActivity(new Intent(activity(), UserLoginActivity.class));
            }
        });
    }

    @Override
    public void loadData() {
        UserBean user = LoginUtil.getUser(activity());
        // With no logged-in user no request is made, and the savings text keeps whatever it showed
        // before.
        if (user == null) {
            return;
        }
        ApiClient.get(activity(), "savings/first?user_id=" + user.getId(), ResponseGetCouponTimes.class,
                new ApiClient.Callback<ResponseGetCouponTimes>() {
                    @Override
                    public void onResult(ResponseGetCouponTimes result) {
                        // Sums coupon_num over all saving entries into a long. For example,
                        // entries 3, 5 and 2 show "10".
                        long saved = 0;
                        for (ResponseGetCouponTimes.DataBean.TotalSavingBean saving : result.getData().getTotal_saving()) {
                            saved += saving.getCoupon_num();
                        }
                        view.getSaveMoneyValueText().setText(String.valueOf(saved));
                    }

                    @Override
                    public void onError(String message) {
                        // Any failure shows 0 rather than an old total.
                        view.getSaveMoneyValueText().setText("0");
                    }
                });
    }

    @Override
    public void onVisible() {
        // Each show refreshes only the login header. The savings total is not reloaded here.
        loadUserInfo();
    }

    @Override
    public void loadUserInfo() {
        UserBean user = LoginUtil.getUser(activity());
        // The login text and the user name are never shown together, and the savings block appears
        // only for a logged-in user.
        view.getLoginRegisterText().setVisibility(user == null ? View.VISIBLE : View.GONE);
        view.getUserNameText().setVisibility(user == null ? View.GONE : View.VISIBLE);
        view.getSaveMoneyBaseLayout().setVisibility(user == null ? View.GONE : View.VISIBLE);
        // With no user, the previous name and avatar stay in the now hidden views.
        if (user != null) {
            view.getUserNameText().setText(user.getName());
            ImageLoader.load(view.getUserLogoView(), user.getAvatar());
        }
    }

    @Override
    public void openTrade(int type) {
        // Every trade code goes to the server link lookup. For example, 30001 requests
        // links/first?code=30001.
        IndexHomePresenter.openLink(activity(), type);
    }

    @Override
    public void openPage(int type) {
        // Two codes are handled locally, and every other code, such as 20007, goes to openLink.
        // The favorites branch requires the host activity to be an IndexActivity.
        if (type == PAGE_FAVORITE) {
            ((IndexActivity) activity()).selectTab(TAB_FAVORITE);
        } else if (type == PAGE_FOOTPRINT) {
            activity().startActivity(new Intent(activity(), BrowseGoodsActivity.class));
        } else {
            IndexHomePresenter.openLink(activity(), type);
        }
    }

    @Override
    public void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The shared text and the chooser title both come from string resources.
        share.putExtra(Intent.EXTRA_TEXT, activity().getString(R.string.share_text));
        activity().startActivity(Intent.createChooser(share, activity().getString(R.string.share)));
    }

    @Override
    public void checkUpdateOld() {
        checkUpdate(false);
    }

    @Override
    public void checkUpdatePro() {
        checkUpdate(true);
    }

    /** 服务器上的最新版本比本应用新时显示它，pro 版同时交给系统下载 */
    private void checkUpdate(final boolean pro) {
        // Whichever record the server returns, only its version_code, version_name, notification
        // and url fields are read.
        ApiClient.get(activity(), "versions/first?sort=-version_code", ApiClient.responseOf(JsonObject.class),
                new ApiClient.Callback<ApiResponse<JsonObject>>() {
                    @Override
                    public void onResult(ApiResponse<JsonObject> result) {
                        JsonObject version = result.getData();
                        // An equal or lower code counts as up to date. For example, server 41
                        // against installed 41 shows the toast and changes nothing else.
                        if (version.get("version_code").getAsInt() <= packageInfo().versionCode) {
                            Toast.makeText(activity(), R.string.up_to_date, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String name = version.get("version_name").getAsString();
                        String notification = version.get("notification").getAsString();
                        // Only the pro path starts a download.
                        if (pro) {
                            view.getVersionNameRemindPro().setVisibility(View.VISIBLE);
                            view.getVersionNameProText().setText(name);
                            view.getVersionNotificationProText().setText(notification);
                            view.getVersionNotificationProText().setVisibility(View.VISIBLE);
                            download(version.get("url").getAsString());
                        } else {
                            view.getVersionRemindOldText().setVisibility(View.VISIBLE);
                            view.getVersionNameOldText().setText(name);
                            view.getVersionNameNotificationOld().setText(notification);
                            view.getVersionNameNotificationOld().setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(activity(), message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void download(String url) {
        DownloadManager manager = (DownloadManager) activity().getSystemService(Context.DOWNLOAD_SERVICE);
        // The server's url goes through ApiClient.url before parsing. enqueue hands the file to
        // the system download queue, which runs apart from this screen.
        manager.enqueue(new DownloadManager.Request(Uri.parse(ApiClient.url(activity(), url))));
        // The status text is set right after queueing. Nothing here follows the download to its
        // end.
        view.getDownloadStatusText().setText(R.string.downloading);
        view.getDownloadStatusLayout().setVisibility(View.VISIBLE);
    }
}
