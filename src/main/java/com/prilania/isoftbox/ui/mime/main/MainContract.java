/*
 * Empty view and presenter interfaces for the home screen; they add nothing to the base types.
 */
package com.prilania.isoftbox.ui.mime.main;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

/**
 * 首页
 */
public interface MainContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }
}
