/*
 * Generic contract for persisting and querying domain objects: single and batch saves, counting,
 * listing, paged listing, lookup by id and deletion by key.
 */
package com.torlenia.semantic.store;

import com.torlenia.semantic.ontology.model.BaseObject;
import com.torlenia.semantic.ontology.model.BaseObjectList;

import java.util.List;

/**
 * TO is the single object type and TOL the matching list type returned by queries.
 */
public interface IStore<TO extends BaseObject,TOL extends BaseObjectList> {
	//保存TO
	public void saveObject(TO obj);
	//批量保存
	public void saveObjects(TOL list);
	//分页条数
	public long getObjectsCount(String condition);
	//查询数据对象
	public TOL getObjects(String condition,String sort);
	//分页查询对象
	public TOL getObjectsPage(String condition, int index, int size, String sort);
	//查询数据对象
	public TO getObject(String id,String condition);
	
	//删除数据库中的数据
	public void	deleteObjects(List<String> list);
	//根据主键删除对象
	public void deleteObject(String pk);
}
