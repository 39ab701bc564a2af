/*
 * One callback, run after feedback has been submitted successfully.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface FeedbackView extends IKBaseView {
    void feedbackSuccess();
}
