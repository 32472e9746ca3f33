/*
 * Shows and hides three kinds of filter drop-down popups anchored under a tab view for one
 * Activity. Each show method dismisses a still-visible popup of the same kind, builds a new one
 * from the given list, sets its dismiss and item listeners, then drops it down below the parent
 * view. The three fields hold the current popup of each kind, and the city and recommendation
 * paths share one field, so opening either replaces the other. The filterTab methods add tab
 * handling on top: they uncheck the other tabs, show the popup and uncheck the first tab when it
 * closes, or hide a popup when isShow is false.
 */
package com.cytatia.onlinered.view;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytatia.onlinered.bean.BaseFilter;
import com.cytatia.onlinered.bean.ChooseCityEntity;
import com.cytatia.onlinered.bean.ChoosePopEntity;
import com.cytatia.onlinered.view.pop.CityPopAdapter;
import com.cytatia.onlinered.view.pop.CommonFilterPop;
import com.cytatia.onlinered.view.pop.HomeAskFilterPop;
import com.cytatia.onlinered.view.pop.RecCommonFilterPop;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 筛选Tab方法封装
 */

public class CommonFilterUtil {
    /**
     * Current sort/filter popup, set by showFilterPopupWindow and cleared when hidePopListView
     * closes it.
     */
    private CommonFilterPop mPopupWindow;
    /**
     * Current ask popup, set by showFilterAskPopupWindow and cleared by hideAskPopRecView.
     */
    private HomeAskFilterPop askPopupWindow;
    /**
     * Shared by showFilterCityPopupWindow and showFilterRecPopupWindow, so only one of those two
     * popups is tracked at a time.
     */
    private RecCommonFilterPop recCommonFilterPop;

    /**
     * Activity the popups are built on; CustomerDismissListener also reads its window to reset the
     * alpha.
     */
    protected Activity activity;

    public CommonFilterUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Convenience overload that passes a zero yOffset.
     */
    public void showFilterPopupWindow(View parent, List<ChoosePopEntity> data, AdapterView.OnItemClickListener onItemClickListener, AskDismissListener listener, String sortUrl) {
        this.showFilterPopupWindow(parent, data, onItemClickListener, listener, 0f, sortUrl);
    }

    public void showFilterCityPopupWindow(View parent, List<ChooseCityEntity.Data> data,
                                          CityPopAdapter.OnCityClickListener onCityClickListener,
                                          AskDismissListener listener,
                                          RecCommonFilterPop.ClickChooseQg clickChooseQg) {
        this.showFilterCityPopupWindow(parent, data, onCityClickListener, listener, 0f, clickChooseQg);
    }


    public void showFilterPopupWindow(View parent, List<ChoosePopEntity> data,
                                      AdapterView.OnItemClickListener onItemClickListener,
                                      AskDismissListener listener, float yOffset, String sortUrl) {
        // The previous instance is dismissed only while it is still showing; otherwise the field
        // is simply overwritten by the new popup.
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        mPopupWindow = new CommonFilterPop(activity, data, sortUrl);
        mPopupWindow.setOnDismissListener(listener);
        mPopupWindow.setOnItemSelectedListener(onItemClickListener);
        // Every branch drops the popup directly under parent, so the value of yOffset does not
        // change where it appears.
        if (0f > yOffset) {
            mPopupWindow.showAsDropDown(parent);
        } else if (0f == yOffset) {
            mPopupWindow.showAsDropDown(parent);
        } else {
            mPopupWindow.showAsDropDown(parent);
        }
    }

    /**
     * Same flow as showFilterPopupWindow but for city data; because it reuses recCommonFilterPop,
     * an open recommendation popup is closed here too.
     */
    public void showFilterCityPopupWindow(View parent, List<ChooseCityEntity.Data> data,
                                          CityPopAdapter.OnCityClickListener onCityClickListener,
                                          AskDismissListener listener, float yOffset,
                                          RecCommonFilterPop.ClickChooseQg clickChooseQg) {
        if (null != recCommonFilterPop && recCommonFilterPop.isShowing()) {
            recCommonFilterPop.dismiss();
            recCommonFilterPop = null;
        }
        recCommonFilterPop = new RecCommonFilterPop(activity, data, clickChooseQg);
        recCommonFilterPop.setOnDismissListener(listener);
        recCommonFilterPop.setOnItemSelectedListener(onCityClickListener);
        if (0f > yOffset) {
            recCommonFilterPop.showAsDropDown(parent);
        } else if (0f == yOffset) {
            recCommonFilterPop.showAsDropDown(parent);
        } else {
            recCommonFilterPop.showAsDropDown(parent);
        }
    }

    public void showFilterAskPopupWindow(View parent, List<ChoosePopEntity> data, AdapterView.OnItemClickListener onItemClickListener, CustomerDismissListener listener) {
        this.showFilterAskPopupWindow(parent, data, onItemClickListener, listener, 0f);
    }

    public void showFilterAskPopupWindow(
            View parent, List<ChoosePopEntity> data,
            AdapterView.OnItemClickListener onItemClickListener,
            CustomerDismissListener listener, float yOffset) {
        if (null != askPopupWindow && askPopupWindow.isShowing()) {
            askPopupWindow.dismiss();
            askPopupWindow = null;
        }
        // Unlike the sort popup, the ask popup is built without a sort URL.
        askPopupWindow = new HomeAskFilterPop(activity, data);
        askPopupWindow.setOnDismissListener(listener);
        askPopupWindow.setOnItemSelectedListener(onItemClickListener);
        if (0f > yOffset) {
            askPopupWindow.showAsDropDown(parent);
        } else if (0f == yOffset) {
            askPopupWindow.showAsDropDown(parent);
        } else {
            askPopupWindow.showAsDropDown(parent);
        }
    }


    public void showFilterRecPopupWindow(View parent, List<ChooseCityEntity.Data> data,
                                         CityPopAdapter.OnCityClickListener onCityClickListener,
                                         CustomerDismissListener listener,
                                         RecCommonFilterPop.ClickChooseQg clickChooseQg) {
        this.showFilterRecPopupWindow(parent, data, onCityClickListener, listener, 0f, clickChooseQg);
    }

    /**
     * Same as the city variant except the dismiss listener is a CustomerDismissListener, whose
     * base onDismiss restores the window alpha to 1.0.
     */
    public void showFilterRecPopupWindow(View parent, List<ChooseCityEntity.Data> data,
                                         CityPopAdapter.OnCityClickListener onCityClickListener,
                                         CustomerDismissListener listener, float yOffset,
                                         RecCommonFilterPop.ClickChooseQg clickChooseQg) {
        if (null != recCommonFilterPop && recCommonFilterPop.isShowing()) {
            recCommonFilterPop.dismiss();
            recCommonFilterPop = null;
        }
        recCommonFilterPop = new RecCommonFilterPop(activity, data, clickChooseQg);
        recCommonFilterPop.setOnDismissListener(listener);
        recCommonFilterPop.setOnItemSelectedListener(onCityClickListener);
        if (0f > yOffset) {
            recCommonFilterPop.showAsDropDown(parent);
        } else if (0f == yOffset) {
            recCommonFilterPop.showAsDropDown(parent);
        } else {
            recCommonFilterPop.showAsDropDown(parent);
        }
    }


    /**
     * tabs[0] is the tab that owns the popup: every other tab is unchecked before showing, and
     * tabs[0] is unchecked when the popup closes. With no tabs nothing is shown. When isShow is
     * false, hidePopListView closes the sort popup, or failing that the shared city/recommendation
     * popup.
     */
    public void filterTabToggle(boolean isShow,
                                View parent,
                                List<ChoosePopEntity> data,
                                AdapterView.OnItemClickListener listener,
                                String sortUrl, final CheckBox... tabs) {
        if (isShow) {
            if (tabs.length <= 0) {
                return;
            }
            for (int i = 1; i < tabs.length; i++) {
                tabs[i].setChecked(false);
            }
            this.showFilterPopupWindow(parent, data, listener, new AskDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs the empty base onDismiss of AskDismissListener before unchecking the
                    // owning tab.
                    super.onDismiss();
                    tabs[0].setChecked(false);
                }
            }, sortUrl);
        } else {
            this.hidePopListView();
        }
    }


    public void filterTabAsk(boolean isShow,
                             View parent,
                             List<ChoosePopEntity> data,
                             AdapterView.OnItemClickListener listener,
                             final TextView... tabs) {
        if (isShow) {
            if (tabs.length <= 0) {
                return;
            }
            for (int i = 1; i < tabs.length; i++) {

            }
            // The anonymous listener only calls CustomerDismissListener.onDismiss, which restores
            // the window alpha; no tab is unchecked on this path.
            this.showFilterAskPopupWindow(parent, data, listener, new CustomerDismissListener() {
                @Override
                public void onDismiss() {
                    super.onDismiss();
                }
            });
        } else {
            this.hideAskPopRecView();
        }
    }


    /**
     * Like filterTabToggle but for the recommendation popup; closing it unchecks tabs[0] and also
     * restores the window alpha through the CustomerDismissListener base.
     */
    public void filterTabToggleT(RecCommonFilterPop.ClickChooseQg clickChooseQg,
                                 boolean isShow,
                                 View parent,
                                 List<ChooseCityEntity.Data> data1,
                                 CityPopAdapter.OnCityClickListener listener, final CheckBox... tabs) {
        if (isShow) {
            if (tabs.length <= 0) {
                return;
            }
            for (int i = 1; i < tabs.length; i++) {
                tabs[i].setChecked(false);
            }
            // Builds a new list from getCityData() of each input entry instead of passing data1
            // through; a null data1 throws NullPointerException in this loop.
            List<ChooseCityEntity.Data> data = new ArrayList<>();
            for (BaseFilter baseFilter : data1) {
                data.add(baseFilter.getCityData());
            }
            this.showFilterRecPopupWindow(parent, data, listener, new CustomerDismissListener() {
                @Override
                public void onDismiss() {
                    super.onDismiss();
                    tabs[0].setChecked(false);
                }
            }, clickChooseQg);
        } else {
            this.hidePopListView();
        }
    }


    /**
     * 筛选界面销毁窗口
     */
    public void miss() {
        // Closes every popup whose field is set. No field is cleared, so a later show call relies
        // on isShowing() to decide whether to dismiss again.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        if (askPopupWindow != null) {
            askPopupWindow.dismiss();
        }
        if (recCommonFilterPop != null) {
            recCommonFilterPop.dismiss();
        }
    }

    /**
     * Closes at most one popup per call: the sort popup is checked first, and the shared
     * city/recommendation popup only when the sort popup is not showing.
     */
    public void hidePopListView() {
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        } else if (null != recCommonFilterPop && recCommonFilterPop.isShowing()) {
            recCommonFilterPop.dismiss();
            recCommonFilterPop = null;
        }
    }

    /**
     * 关闭荐单筛选窗口
     */
    public void hidePopRecView() {
        if (null != recCommonFilterPop && recCommonFilterPop.isShowing()) {
            recCommonFilterPop.dismiss();
            recCommonFilterPop = null;
        }
    }

    /**
     * 关闭商询筛选窗口，否则关闭荐单筛选窗口
     */
    public void hideAskPopRecView() {
        if (null != askPopupWindow && askPopupWindow.isShowing()) {
            askPopupWindow.dismiss();
            askPopupWindow = null;
        } else if (null != recCommonFilterPop && recCommonFilterPop.isShowing()) {
            recCommonFilterPop.dismiss();
            recCommonFilterPop = null;
        }
    }

    /**
     * Base listener whose onDismiss does nothing; the sort and city paths take it, and callers
     * subclass it to add their own reaction.
     */
    public static class AskDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
        }
    }

    /**
     * Non-static so it can reach the enclosing activity; on dismiss it sets the window's alpha
     * back to 1.0, returning the window to full opacity.
     */
    public class CustomerDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1.0f;
            activity.getWindow().setAttributes(lp);
        }
    }

}
