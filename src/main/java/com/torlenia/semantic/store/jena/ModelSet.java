/*
 * Opens a Jena TDB dataset in a fixed directory and exposes its default and named graphs along
 * with the begin, commit and end of transactions. Each instance owns one dataset handle and cannot
 * be used after close.
 */
package com.torlenia.semantic.store.jena;

import com.hp.hpl.jena.query.Dataset;
import com.hp.hpl.jena.query.LabelExistsException;
import com.hp.hpl.jena.query.ReadWrite;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.tdb.TDBFactory;
import com.hp.hpl.jena.tdb.base.file.Location;

public class ModelSet {

	/**
	 * No separator is inserted, so webapp.root must end with one, e.g. /srv/app/ gives
	 * /srv/app/repositories.
	 */
	public static final String dbPath = System.getProperty("webapp.root")+"repositories";
	
	public Dataset dataset;
	
	public ModelSet() {
		if (dataset == null){
			System.out.println("dbPath============================="+dbPath);
			Location location = new Location(dbPath);
			dataset = TDBFactory.createDataset(location);
		}
	}
	
	public Dataset getModelSet() {
		return dataset;
	}

	// 取得当前数据集的默认图
	public Model getDefaultModel() {
		return dataset.getDefaultModel();
	}
	
	// 根据图名获取指定图
	public Model getModelByName(String graphName) {
		return dataset.getNamedModel(graphName);
	}

	// 按图名添加图
	public void addNamedModel(String uri, Model model) throws LabelExistsException {
		dataset.addNamedModel(uri, model);
	}

	//只读查询事务 
	public void startReadTransaction() {
		dataset.begin(ReadWrite.READ);
	}

	//更新查询事务
	public void startWriteTransaction() {
		dataset.begin(ReadWrite.WRITE);
	}

	//只读查询事务 结束
	public void endReadTransaction() {
		endTransaction();
	}

	//更新查询事务 结束
	public void endWriteTransaction() {
		endTransaction();
	}
	
	//结束当前事务
	private void endTransaction() {
		dataset.end();
	}
	
	//提交当前事务
	public void commit() {
		dataset.commit();
	}
	
	/**
	 * Setting the field to null means any later call on this instance throws a
	 * NullPointerException.
	 */
	public void close(){
		dataset.close();
		dataset = null;
	}
}
