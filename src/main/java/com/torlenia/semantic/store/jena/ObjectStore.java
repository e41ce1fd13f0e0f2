/*
 * Abstract base that redeclares all eight IStore operations as abstract without adding state or
 * behavior, so concrete stores extending it must implement each one.
 */
package com.torlenia.semantic.store.jena;

import com.torlenia.semantic.ontology.model.BaseObject;
import com.torlenia.semantic.ontology.model.BaseObjectList;
import com.torlenia.semantic.store.IStore;

import java.util.List;

/**
 * The type parameters pass straight through to IStore: TO for single objects, TOL for their list
 * type.
 */
public abstract class ObjectStore<TO extends BaseObject, TOL extends BaseObjectList>
		implements IStore<TO, TOL> {

	@Override
	public abstract void saveObject(TO obj);
	
	@Override
	public abstract void saveObjects(TOL list);

	@Override
	public abstract long getObjectsCount(String condition);

	@Override
	public abstract TOL getObjects(String condition, String sort);
	
	@Override
	public abstract TOL getObjectsPage(String condition, int index, int size,
			String sort);
	
	@Override
	public abstract TO getObject(String id,String condition);

	@Override
	public abstract void deleteObjects(List<String> list);

	@Override
	public abstract void deleteObject(String pk);
}
