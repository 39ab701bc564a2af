/*
 * Holds a team summary with a page of members: four counts split into first and second level and
 * into agents and members, plus the rows of one page. The fields have getters only, so the values
 * come from direct field filling; int counts read 0 and rows reads null when nothing set them.
 */
package com.zenrotor.mall.module.user.entity;

import java.util.List;

/**
 * 我的团队：各级人数和一页成员
 */
public class MineTeamBean {
    private int firstAgentCount;
    private int firstMemberCount;
    private int secondAgentCount;
    private int secondMemberCount;
    /**
     * Only the rows of the requested page; the four counts above are totals and need not match
     * rows.size().
     */
    private List<RowsBean> rows;

    public int getFirstAgentCount() {
        return firstAgentCount;
    }

    public int getFirstMemberCount() {
        return firstMemberCount;
    }

    public int getSecondAgentCount() {
        return secondAgentCount;
    }

    public int getSecondMemberCount() {
        return secondMemberCount;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One team member. Primitive fields default to false or 0 when unset, so an unset agent reads
     * as a non-agent and an unset level as 0.
     */
    public static class RowsBean {
        private boolean agent;
        private int level;
        private String nickname;
        private String headimage;
        private String remarkname;
        private String remarkaddress;
        private String remarkinfo;
        private String remarklabel;
        private String remarkmobile;
        private String addresslocation;
        private String registerinvitecodetype;
        private String agentinvitecode;
        /**
         * lastactiveon is kept as text while joindate below is a long number, so the two can't be
         * compared or sorted without converting one of them.
         */
        private String lastactiveon;
        /**
         * Amounts are doubles; summing them with + can show binary error, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004, which DoubleArith.add avoids.
         */
        private double ordertotal;
        private double lastthreemonthordertotal;
        private long joindate;

        public boolean isAgent() {
            return agent;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimage() {
            return headimage;
        }

        public String getRemarkname() {
            return remarkname;
        }

        public String getRemarkaddress() {
            return remarkaddress;
        }

        public String getRemarkinfo() {
            return remarkinfo;
        }

        public String getRemarklabel() {
            return remarklabel;
        }

        public String getRemarkmobile() {
            return remarkmobile;
        }

        public String getAddresslocation() {
            return addresslocation;
        }

        public String getRegisterinvitecodetype() {
            return registerinvitecodetype;
        }

        public String getAgentinvitecode() {
            return agentinvitecode;
        }

        public String getLastactiveon() {
            return lastactiveon;
        }

        public double getOrdertotal() {
            return ordertotal;
        }

        public double getLastthreemonthordertotal() {
            return lastthreemonthordertotal;
        }

        public long getJoindate() {
            return joindate;
        }
    }
}
