/*
 * Favourites response: a list of CollectionItemEntity results.
 */
package com.melsaria.gxs.mvp.model.entity.user;

import java.util.List;

/**
 * 我的收藏
 */
public class CollectionEntity {

    public List<CollectionItemEntity> results;
}
