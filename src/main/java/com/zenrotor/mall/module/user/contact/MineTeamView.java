/*
 * A single callback carrying four team counts: agents and members at the first and second levels.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface MineTeamView extends IKBaseView {
    void bindMineTeamDataToUI(int firstAgentCount, int firstMemberCount, int secondAgentCount, int secondMemberCount);
}
