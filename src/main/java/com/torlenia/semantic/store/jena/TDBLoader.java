/*
 * Loads an RDF file into the Jena dataset from JenaTemplate inside one write transaction, adds it
 * to a graph chosen by dbType, and prints the loaded model to standard output as abbreviated
 * RDF/XML.
 */
package com.torlenia.semantic.store.jena;

import com.hp.hpl.jena.query.Dataset;
import com.hp.hpl.jena.query.DatasetAccessor;
import com.hp.hpl.jena.query.DatasetAccessorFactory;
import com.hp.hpl.jena.query.ReadWrite;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.util.FileManager;

public class TDBLoader {
	/**
	 * 导入数据
	 */
	public static void doImport(String fileName, int dbType){
		ModelSet modelSet = getJenaTemplate().getModelSet();
		Dataset dataset = null;
		try {
			dataset = modelSet.getModelSet();		
			dataset.begin(ReadWrite.WRITE);
			Model model = FileManager.get().loadModel("file:///"+fileName);
			model.write(System.out, "RDF/XML-ABBREV");

			DatasetAccessor dAccess = DatasetAccessorFactory.create(dataset);
			// dbType selects the named graph the model is added to; others go to the default graph
			if(dbType==0){
				String modelUrl = "http://www.torlenia.com/kwldb";
				dAccess.add(modelUrl, model);
			}else if(dbType==1){
				String modelUrl = "http://www.torlenia.com/medicineDb";
				dAccess.add(modelUrl, model);
			}else{
				dAccess.add(model);
			}
			// Commit must come before end: if an exception skips it, the finally block ends the
			// write transaction without committing, so the partial load is discarded.
			dataset.commit();
		}finally{
			dataset.end();	
			dataset.close();
		}
	}
	
	public static void doExport(){		 
	}
	
	
	private static JenaTemplate getJenaTemplate() {
		return JenaTemplate.getInstance();
	}

	
	
}
