package com.lorvorio.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvorio.entity.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类：ButterKnife、Presenter、EventBus，以及对用户可见/不可见的回调（懒加载）
 */
public abstract class MvpBaseFragment<P extends BasePresenter> extends Fragment {

    protected Context mContext;

    /**
     * May be null when createPresenter returns null.
     */
    protected P mPresenter;

    private Unbinder mUnbinder;

    /**
     * True between onViewCreated and onDestroyView. A visibility hint that arrives while it is
     * false is applied once the view is ready.
     */
    private boolean mViewReady;
    /**
     * The visibility last reported through the hooks.
     */
    private boolean mUserVisible;
    private boolean mFirstVisibleDone;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        initViews();
        initData();
        mViewReady = true;
        dispatchUserVisible(getUserVisibleHint());
    }

    /**
     * Driven by FragmentPagerAdapter (BEHAVIOR_SET_USER_VISIBLE_HINT).
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mViewReady) {
            dispatchUserVisible(isVisibleToUser);
        }
    }

    /**
     * The first time the fragment becomes visible calls onFirstUserVisible, later times
     * onUserVisible; becoming hidden after that calls onUserInvisible. Repeated hints with the
     * same value are ignored.
     */
    private void dispatchUserVisible(boolean visible) {
        if (visible == mUserVisible) {
            return;
        }
        mUserVisible = visible;
        if (visible) {
            if (mFirstVisibleDone) {
                onUserVisible();
            } else {
                mFirstVisibleDone = true;
                onFirstUserVisible();
            }
        } else {
            onUserInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        mViewReady = false;
        mUserVisible = false;
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mUnbinder.unbind();
        super.onDestroyView();
    }

    /**
     * EventBus entry point; events reach onEventComing on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceive(EventCenter eventCenter) {
        onEventComing(eventCenter);
    }

    protected void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    protected void sentEventByEventBus(int code) {
        EventBus.getDefault().post(new EventCenter(code));
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract P createPresenter();

    protected abstract boolean isBindEventBusHere();

    protected abstract void onEventComing(EventCenter center);

    /**
     * 第一次对用户可见
     */
    protected abstract void onFirstUserVisible();

    /**
     * 之后每次对用户可见
     */
    protected abstract void onUserVisible();

    /**
     * 对用户不可见
     */
    protected abstract void onUserInvisible();
}
