/*
 * Pairs a request that reads an invitation code for a user id with one that binds a code. Each
 * result goes to its own View callback, and any failure goes to handleError as a Throwable.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.InvitationCodeEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface MineInviterContract {

    interface View extends IView {
        void handleInvitationCodeData(BaseResult<InvitationCodeEntity> entity);

        void handleBindInvitationCode(BaseResult<Integer> entity);

        void handleError(Throwable throwable);
    }

    interface Model extends IModel {

        Observable<BaseResult<InvitationCodeEntity>> getInvitationCode(String userId);

        /**
         * Its BaseResult<Integer> is the same type that handleBindInvitationCode accepts.
         */
        Observable<BaseResult<Integer>> bindInvitationCode(String userId, HashMap<String, String> params);
    }
}
