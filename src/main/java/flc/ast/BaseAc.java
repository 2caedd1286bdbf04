/*
 * Gives every screen the same start-up order in onCreate: bind the layout id returned by the
 * abstract onCreate(), set the status-bar text colour from isStatusBarTextDark, then call initView
 * and initData, so both already see a non-null mDataBinding. Plain clicks, item clicks and item
 * child clicks arrive through the implemented listener interfaces and go to overridable callbacks
 * that do nothing by default. One lazily built progress dialog is shared by showDialog and
 * dismissDialog.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Base of every screen: binds the layout that onCreate() names, then runs initView and initData.
 * It is the click and item click listener the screens register, and hands both on to the
 * callbacks below.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    /**
     * Assigned in onCreate just before initView and stays null until then.
     */
    public DB mDataBinding;
    protected Context mContext;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must come before initView and initData, which read the bound views.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        StatusBarUtils.setSystemStatusTextColor(isStatusBarTextDark(), this);
        initView();
        initData();
    }

    /**
     * @return the layout of this screen.
     */
    public abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Default false; a screen overrides it to ask for dark status-bar text.
     */
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Child clicks reach the same callback as item clicks, so a subclass can only tell them
        // apart by view.getId().
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void showDialog(String msg) {
        // Built once and reused. setCancelable(false) means the user cannot dismiss it, so it
        // closes only through dismissDialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.show();
    }

    public void dismissDialog() {
        // Does nothing if showDialog was never called or the dialog is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * The start event's ad slot.
     */
    protected void getStartEvent1(ViewGroup container) {
        EventStatProxy.getInstance().statEvent1(this, container);
    }
}
