/*
 * Invitation data: the user's own code plus the parent's id and code.
 */
package com.melsaria.gxs.mvp.model.entity.user;

/**
 * 我的：邀请码
 */
public class InvitationCodeEntity {

    public String invitationCode;
    public int parentId;
    public String parentInvitationCode;
}
