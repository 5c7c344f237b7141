/*
 * Report screen callbacks: show a reply dialog or open a detail view by news id.
 */
package com.ixvatro.android.circle.view;

import com.ixvatro.android.common.IBaseView;

public interface InteractionOtherReportView extends IBaseView {
    void showReplyDialog(String reply);
    void gotoDetail(String newsId);
}
