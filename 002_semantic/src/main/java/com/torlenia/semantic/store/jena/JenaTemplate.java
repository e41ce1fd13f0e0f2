package com.torlenia.semantic.store.jena;

import com.torlenia.semantic.util.BeanFactoryUtil;
import com.hp.hpl.jena.datatypes.RDFDatatype;
import com.hp.hpl.jena.query.QueryExecution;
import com.hp.hpl.jena.query.QueryExecutionFactory;
import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.query.QuerySolution;
import com.hp.hpl.jena.query.ResultSet;
import com.hp.hpl.jena.query.Syntax;
import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.ResourceFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * <p>Title: JenaTemplate.java</p>
 * <p>Description: jena数据存储模版</p>
 */
public class JenaTemplate {
	private static Logger logger = Logger.getLogger(JenaTemplate.class.getName());

	private static class JenaTemplateHolder {

		static JenaTemplate instance = new JenaTemplate();
	}
	
	public static JenaTemplate buildSingleton() {
		return JenaTemplateHolder.instance;
	}
	
	public static JenaTemplate getInstance(){
		return (JenaTemplate)BeanFactoryUtil.getBean("jenaTemplate");
	}
	
	public ModelSet getModelSet() {
		ModelSet modelSet = new ModelSet();
		return modelSet;
	}
	
	public void addStatementWithLiteral(Model model,String resource,String predicate, String value) {
		Property p = ResourceFactory.createProperty(predicate);
		addStatementWithLiteral(model, resource, p, value);
	}
	
	public void addStatementWithLiteral(Model model, String resource, Property predicate, String value) {
		Resource r = model.getResource(resource);
		r.addProperty(predicate, value);
	}
	
	public void addStatementWithLiteralAndDatatype(Model model, String resource, String predicate, String value, RDFDatatype datatype) {
		Property p = ResourceFactory.createProperty(predicate);
		addStatementWithLiteralAndDatatype(model, resource,p,value,datatype);
	}
	
	public void addStatementWithLiteralAndDatatype(Model model,
			String resource, Property predicate, String value, RDFDatatype datatype) {
		Resource r = model.getResource(resource);
		Literal l = ResourceFactory.createTypedLiteral(value , datatype);;
		r.addProperty(predicate, l);
	}
	
	public void addStatementWithLiteralAndLang(Model model, String resource, Property predicate, String value, String lang) {
		Resource r = model.getResource(resource);
		r.addProperty(predicate, model.createLiteral(value, lang));
	}
	
	public void addStatementWithResource(Model model, String resource1, String predicate, String resource2) {
		Property p = ResourceFactory.createProperty(predicate);
		addStatementWithResource(model, resource1,p,resource2);
	}
	
	public void addStatementWithResource(Model model,String resource1,Property predicate,String resource2){
		Resource r = model.getResource(resource1);
		Resource r2 = model.getResource(resource2);
		r.addProperty(predicate, r2);
	}
	
	public void updateStatementWithLiterals(Model model, String resource, String predicate, List<String> values) {
		Property p = ResourceFactory.createProperty(predicate);
		updateStatementWithLiterals(model, resource, p, values);
	}

	public void updateStatementWithLiterals(Model model, String resource, Property predicate, List<String> values) {
		Resource r = model.getResource(resource);
		r = r.removeAll(predicate);
		for(String value: values){
			r.addProperty(predicate, value);
		}
	}

	public void updateStatementWithLiteralAndDatatype(Model model, String resource, String predicate,
			String value,RDFDatatype datatype) {
		Property p = ResourceFactory.createProperty(predicate);
		updateStatementWithLiteralAndDatatype(model, resource,p,value,datatype);
	}

	public void updateStatementWithLiteralAndDatatype(Model model, String resource, Property predicate,String value,RDFDatatype datatype) {
		Resource r = model.getResource(resource);
		r = r.removeAll(predicate);
		Literal l = ResourceFactory.createTypedLiteral(value , datatype);
		r.addProperty(predicate, l);
	}

	public void updateStatementsWithLiteralsAndLang(Model model, String resource, Property predicate, Map<String, String> values) {
		Resource r = model.getResource(resource);
		r = r.removeAll(predicate);
		for(Map.Entry<String, String> valueEntry: values.entrySet()){
			String lang = valueEntry.getKey();
			String value = valueEntry.getValue();
			r.addProperty(predicate, model.createLiteral(value, lang));
		}
	}
	public void updateStatementWithLiteral(Model model, String resource, String predicate, String value) {
		Property p = ResourceFactory.createProperty(predicate);
		updateStatementWithLiteral(model, resource,p,value);
	}
	
	public void updateStatementWithLiteral(Model model,String resource,Property predicate,String value){
		Resource r = model.getResource(resource);
		r = r.removeAll(predicate);
		r.addProperty(predicate, value);
	}
	
	public void updateStatementsWithResources(Model model, String resource1, Property predicate, List<String> resources2) {
		Resource r = model.getResource(resource1);
		r = r.removeAll(predicate);
		for(String resource2: resources2){
			Resource r2 = model.getResource(resource2);
			r.addProperty(predicate, r2);
		}
	}

		public Resource getResourceById(String modelUri, String resource) {
			
		ModelSet modelSet = new ModelSet();
		Model model = null;
		modelSet.startReadTransaction();
		try {
			
			if (modelUri == null) {
				model = modelSet.getDefaultModel();
			} else {
				model = modelSet.getModelByName(modelUri);
			}
			Resource r = model.getResource(resource);
			return r;
		}finally {
			modelSet.endReadTransaction();
			modelSet.close();
			modelSet = null;
		}
	}

	public void removeStatementWithLiteral(String modelUri,String resource,String predicate, String value) {
		Property p = ResourceFactory.createProperty(predicate);
		removeStatementWithLiteral(modelUri, resource, p, value);
	}
	
	public void removeStatementWithLiteral(String modelUri, String resource, Property predicate, String value) {
		ModelSet modelSet = new ModelSet();
		Model model = null;
		modelSet.startWriteTransaction();
		try {
			model = modelSet.getDefaultModel();
			Resource r = model.getResource(resource);
			Literal object = model.createLiteral(value);
			model.remove(r, predicate, object);
			modelSet.commit();;
		} finally {
			modelSet.endWriteTransaction();
			modelSet.close();
			modelSet = null;
		}
	}
	
	public void removeResource(String modelUri, String resource){
		ModelSet modelSet = new ModelSet();
		Model model = null;
		modelSet.startWriteTransaction();
		try {
			if (modelUri == null) {
				model = modelSet.getDefaultModel();
			} else {
				model = modelSet.getModelByName(modelUri);
			}
			Resource r = model.getResource(resource);
			model.removeAll(r, null, null);
			modelSet.commit();
		} finally {
			modelSet.endWriteTransaction();
			modelSet.close();
			modelSet = null;
		}

	}
	
	public void clearModel(Model model){
		model.removeAll();
	}


	/**
	 * 
		<p/>Title:selectList<p/> 
		<p/>Description:返回多个结果，每个由ResultObject映射<p/> 
		@param sparql
		@param mapper
		@param modelUri
		@return 
	 */
	
	public <T> List<T> selectList(String sparql, ResultObject<T> mapper, String modelUri) {
		
		if (sparql != null && !sparql.equals("")) {
			ArrayList<T> list = new ArrayList<T>();
			ModelSet modelSet = new ModelSet();
			Model model = null;
			QueryExecution qe = null;
			modelSet.startReadTransaction();
			try {
				if (modelUri == null) {
					qe = QueryExecutionFactory.create(
							QueryFactory.create(sparql, Syntax.syntaxARQ),
							modelSet.getDefaultModel());
				} else {
					model = modelSet.getModelByName(modelUri);
					if(model!=null){
						qe = QueryExecutionFactory.create(
								QueryFactory.create(sparql, Syntax.syntaxARQ),
								model);
					}else{
						qe = QueryExecutionFactory.create(
								QueryFactory.create(sparql, Syntax.syntaxARQ),
								modelSet.getDefaultModel());
					}
					
				}
				ResultSet rs = qe.execSelect();
				while (rs.hasNext()) {
					
					list.add(mapper.select(rs));
				}
				return list;
			} finally {
				modelSet.endReadTransaction();
				if (qe != null) {
					qe.close();
				}
				modelSet.close();
				modelSet = null;
			}
		}else{
			return null;
		}
		
	}


	/**
	 * 
		<p/>Title:selectOne<p/> 
		<p/>Description:只返回一个结果<p/> 
		@param sparql
		@param mapper
		@param modelUri
		@return 
	 */
	
	public <T> T selectOne(String sparql, ResultObject<T> mapper, String modelUri) {
		
		 if(sparql != null && !sparql.equals("")){
			 ModelSet modelSet = new ModelSet();
					Model model = null;
					QueryExecution qe = null;
					modelSet.startReadTransaction();
					try {
						
						model = modelSet.getDefaultModel();
						qe = QueryExecutionFactory.create(
								QueryFactory.create(sparql, Syntax.syntaxARQ),
								model);
						ResultSet rs = qe.execSelect();
						if(!rs.hasNext()) {
							return null;
						}
						T result = mapper.select(rs);
						return result;
					}finally {
						modelSet.endReadTransaction();
						if (qe != null) {
							qe.close();
						}
						modelSet.close();
						modelSet = null;
					}
		 }else{
			 return null;
		 }
	}

	/**
	 * 
		<p/>Title:selectSingleValue<p/> 
		@param sparql
		@param modelUri
		@return 
	 */
	
	public Literal selectSingleValue(String sparql, String modelUri) {
		
		if (sparql != null && !sparql.equals("")) {
			
			ModelSet modelSet = new ModelSet();
			Model model = null;
			QueryExecution qe = null;
			Literal value = null;
			modelSet.startReadTransaction();
			try {
				if (modelUri == null) {
					qe = QueryExecutionFactory.create(
							QueryFactory.create(sparql, Syntax.syntaxARQ),
							modelSet.getDefaultModel());
				} else {
					model = modelSet.getModelByName(modelUri);
					if(model!=null){
						qe = QueryExecutionFactory.create(
								QueryFactory.create(sparql, Syntax.syntaxARQ),
								model);
					}else{
						qe = QueryExecutionFactory.create(
								QueryFactory.create(sparql, Syntax.syntaxARQ),
								modelSet.getDefaultModel());
					}
					
				}
				ResultSet rs = qe.execSelect();
				if (rs.hasNext()) {

					QuerySolution sol = rs.nextSolution();
					for (Iterator<String> varNames = sol.varNames(); varNames
							.hasNext();) {
						String varName = (String) varNames.next();
						RDFNode node = sol.get(varName);

						value = node.asLiteral();
					}
					return value;
				}
			} finally {
				modelSet.endReadTransaction();
				if (qe != null) {
					qe.close();
				}
				modelSet.close();
				modelSet = null;
			}
			return value;
		}else{
			return null;
		}
		
	}
	
	public static String getStatementObjectAsString(String subject, String predicate) {

		String result = "";
		
		return result;
	}
	
	
}
