/*
 * Covers a collections screen: loading collected items, removing entries and fetching share info
 * for a good, all from string-to-object maps. The model emits a CollectionEntity wrapper, while
 * handleCollections takes a plain list of CollectionItemEntity, so the items must be taken out of
 * the wrapper before they reach the view.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.model.entity.user.CollectionEntity;
import com.melsaria.gxs.mvp.model.entity.user.CollectionItemEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CollectionsContract {
    interface View extends IView {

        void handleCollections(List<CollectionItemEntity> list);
        void handleGoodShareData(GoodShareInfoEntity data);
        void handleRemoveCollections(BaseResult data);
        void showNoData(String message);
    }

    interface Model extends IModel {
        Observable<BaseResult<CollectionEntity>> getCollections(Map<String, Object> params);
        Observable<BaseResult> removeCollections(Map<String, Object> params);
        Observable<BaseResult<GoodShareInfoEntity>> getGoodShare(Map<String, Object> params);
    }
}
