package com.talnelin.mvp.test.contract;

import com.talnelin.mvp.base.IModel;
import com.talnelin.mvp.base.IView;

/**
 * 框架自测页面的契约
 */
public interface TestContract {
    interface ITestView extends IView {
    }

    interface ITestModel extends IModel {
    }
}
