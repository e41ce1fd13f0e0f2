/*
 * Wraps Jena RDF operations on a TDB store. The add and update methods edit a Model the caller
 * passes in and open no transaction themselves; their String-predicate overloads turn the URI into
 * a Property and delegate. The remove, lookup and query methods instead open a fresh ModelSet per
 * call and begin a read or write transaction. They pick the named graph for a non-null modelUri or
 * the default graph otherwise, then end the transaction and close the set in finally. selectList
 * and selectOne turn result rows into objects through a ResultObject mapper.
 */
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
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.ResourceFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class JenaTemplate {

	private static Logger logger = Logger.getLogger(JenaTemplate.class.getName());

	/**
	 * Holder idiom: the instance is created on the first call to buildSingleton, because the
	 * nested class is only initialized then.
	 */
	private static class JenaTemplateHolder {

		static JenaTemplate instance = new JenaTemplate();

	}

	public static JenaTemplate buildSingleton() {

		return JenaTemplateHolder.instance;

	}

	/**
	 * Returns the bean named jenaTemplate from the bean factory, which need not be the same object
	 * as buildSingleton's instance.
	 */
	public static JenaTemplate getInstance() {
		return (JenaTemplate) BeanFactoryUtil.getBean("jenaTemplate");
	}

	/**
	 * Each call opens a new ModelSet; the caller owns it and must end its transactions and close
	 * it.
	 */
	public ModelSet getModelSet() {
		ModelSet modelSet = new ModelSet();
		return modelSet;
	}

	// 新增字符串属性
	public void addStatementWithLiteral(Model model, String resource,
			String predicate, String value) {
		Property p = ResourceFactory.createProperty(predicate);
		addStatementWithLiteral(model, resource, p, value);
	}

	// 新增字符串属性
	public void addStatementWithLiteral(Model model, String resource,
			Property predicate, String value) {
		// getResource returns the resource for the URI whether or not the model already mentions
		// it, and addProperty adds a plain string literal without removing existing values.
		Resource r = model.getResource(resource);
		r.addProperty(predicate, value);
	}

	// 新增字符串属性
	public void addStatementWithLiteralAndDatatype(Model model,
			String resource, String predicate, String value,
			RDFDatatype datatype) {
		Property p = ResourceFactory.createProperty(predicate);
		addStatementWithLiteralAndDatatype(model, resource, p, value, datatype);
	}

	// 新增字符串属性
	public void addStatementWithLiteralAndDatatype(Model model,
			String resource, Property predicate, String value,
			RDFDatatype datatype) {
		Resource r = model.getResource(resource);
		// The value is taken as the lexical form for the datatype, e.g. "42" with an integer
		// datatype becomes a typed number literal.
		Literal l = ResourceFactory.createTypedLiteral(value, datatype);
		r.addProperty(predicate, l);
	}

	// 新增字符串属性(带语言标识)
	public void addStatementWithLiteralAndLang(Model model, String resource,
			Property predicate, String value, String lang) {
		Resource r = model.getResource(resource);
		// The literal carries the language tag, e.g. value Cat with lang en gives "Cat"@en.
		r.addProperty(predicate, model.createLiteral(value, lang));
	}

	// 新增资源属性
	public void addStatementWithResource(Model model, String resource1,
			String predicate, String resource2) {
		Property p = ResourceFactory.createProperty(predicate);
		addStatementWithResource(model, resource1, p, resource2);
	}

	public void addStatementWithResource(Model model, String resource1,
			Property predicate, String resource2) {
		Resource r = model.getResource(resource1);
		Resource r2 = model.getResource(resource2);
		// The object is a resource node, not a literal, so the statement links two resources.
		r.addProperty(predicate, r2);
	}

	// 更新字符串属性
	public void updateStatementWithLiterals(Model model, String resource,
			String predicate, List<String> values) {
		Property p = ResourceFactory.createProperty(predicate);
		updateStatementWithLiterals(model, resource, p, values);
	}

	// 更新字符串属性
	public void updateStatementWithLiterals(Model model, String resource,
			Property predicate, List<String> values) {
		Resource r = model.getResource(resource);
		// All existing values of the predicate are removed first, so the list replaces them; blank
		// strings are skipped, e.g. [a, " ", b] leaves exactly a and b, and an empty list just
		// clears the predicate.
		r = r.removeAll(predicate);
		for (String value : values) {
			if(StringUtils.isNotBlank(value)){
				r.addProperty(predicate, value);
			}
		}
	}

	// 更新字符串属性
	public void updateStatementWithLiteralAndDatatype(Model model,
			String resource, String predicate, String value,
			RDFDatatype datatype) {
		Property p = ResourceFactory.createProperty(predicate);
		updateStatementWithLiteralAndDatatype(model, resource, p, value,
				datatype);
	}

	// 更新字符串属性
	public void updateStatementWithLiteralAndDatatype(Model model,
			String resource, Property predicate, String value,
			RDFDatatype datatype) {
		Resource r = model.getResource(resource);
		// Replaces every value of the predicate with one typed literal.
		r = r.removeAll(predicate);
		Literal l = ResourceFactory.createTypedLiteral(value, datatype);
		r.addProperty(predicate, l);
	}

	// 更新多个字符串属性(带语言标识)
	public void updateStatementsWithLiteralsAndLang(Model model,
			String resource, Property predicate, Map<String, String> values) {
		Resource r = model.getResource(resource);
		r = r.removeAll(predicate);
		// Map keys are language tags; non-blank values are trimmed while blank ones are still
		// added untrimmed, e.g. {en=" Cat ", zh=""} yields "Cat"@en and ""@zh.
		for (Map.Entry<String, String> valueEntry : values.entrySet()) {
			String lang = valueEntry.getKey();
			String value = valueEntry.getValue();
			if (StringUtils.isNotBlank(value)) {
				value = value.trim();
			}
			r.addProperty(predicate, model.createLiteral(value, lang));
		}
	}

	// 更新字符串属性
	public void updateStatementWithLiteral(Model model, String resource,
			String predicate, String value) {
		Property p = ResourceFactory.createProperty(predicate);
		updateStatementWithLiteral(model, resource, p, value);
	}

	// 更新字符串属性
	public void updateStatementWithLiteral(Model model, String resource,
			Property predicate, String value) {
		Resource r = model.getResource(resource);
		r = r.removeAll(predicate);
		// Unlike the list version, the value is added without a blank check.
		r.addProperty(predicate, value);
	}

	// 更新资源属性
	public void updateStatementsWithResource(Model model, String resource1,
			Property predicate, String resource2) {
		Resource r = model.getResource(resource1);
		// Existing values of the predicate are kept; this method only adds and never removes.
		if (!r.hasProperty(predicate, resource2)) {
			Resource r2 = model.getResource(resource2);
			r.addProperty(predicate, r2);
		}
	}

	// 更新多个资源属性
	public void updateStatementsWithResources(Model model, String resource1,
			Property predicate, List<String> resources2) {
		Resource r = model.getResource(resource1);
		// Replaces all values of the predicate with the listed resources; an empty list leaves
		// none.
		r = r.removeAll(predicate);
		for (String resource2 : resources2) {
			Resource r2 = model.getResource(resource2);
			r.addProperty(predicate, r2);
		}
	}

	// 根据ID获取资源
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
			// a copy of its statements: the store's model is closed when this returns
			return ModelFactory.createDefaultModel().add(model.listStatements(r, null, (RDFNode) null)).getResource(resource);
		} finally {
			// The transaction is ended before the dataset is closed, the same order every method
			// here uses in its finally block.
			modelSet.endReadTransaction();
			modelSet.close();
			modelSet = null;
		}
	}

	public void removeStatementWithLiteral(String modelUri, String resource,
			String predicate, String value) {
		Property p = ResourceFactory.createProperty(predicate);
		removeStatementWithLiteral(modelUri, resource, p, value);
	}

	public void removeStatementWithLiteral(String modelUri, String resource,
			Property predicate, String value) {
		ModelSet modelSet = new ModelSet();
		Model model = null;
		modelSet.startWriteTransaction();
		try {
			model = modelUri == null ? modelSet.getDefaultModel() : modelSet.getModelByName(modelUri);
			Resource r = model.getResource(resource);
			// createLiteral(value) builds a plain literal, so only a statement whose object is
			// that exact plain string is removed; typed or language-tagged literals with the same
			// text stay.
			Literal object = model.createLiteral(value);
			model.remove(r, predicate, object);
			// Commit runs only if the removal completes; on an exception the finally block still
			// ends the transaction and closes the set.
			modelSet.commit();
		} finally {
			modelSet.endWriteTransaction();
			modelSet.close();
			modelSet = null;
		}
	}

	public void removeResource(String modelUri, String resource) {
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
			// Removes only statements whose subject is the resource; statements that use it as
			// object remain.
			model.removeAll(r, null, null);
			modelSet.commit();
		} finally {
			modelSet.endWriteTransaction();
			modelSet.close();
			modelSet = null;
		}
	}

	public void clearModel(Model model) {
		// Runs on the passed model with no transaction of its own.
		model.removeAll();
	}

	/**
	 * SPARQL select查询列表
	 */
	public <T> List<T> selectList(String sparql, ResultObject<T> mapper,
			String modelUri) {
		// Null or empty SPARQL returns null rather than an empty list.
		if (sparql == null || sparql.equals("")) {
			return null;
		}
		List<T> list = new ArrayList<T>();
		ModelSet modelSet = new ModelSet();
		Model model = null;
		QueryExecution qe = null;
		modelSet.startReadTransaction();
		try {
			if (modelUri == null) {
				// Queries are parsed with ARQ syntax, which accepts extensions beyond standard
				// SPARQL.
				qe = QueryExecutionFactory.create(
						QueryFactory.create(sparql, Syntax.syntaxARQ),
						modelSet.getDefaultModel());
			} else {
				model = modelSet.getModelByName(modelUri);
				// If no named graph comes back, the query falls back to the default graph.
				if (model != null) {
					qe = QueryExecutionFactory.create(
							QueryFactory.create(sparql, Syntax.syntaxARQ),
							model);
				} else {
					qe = QueryExecutionFactory.create(
							QueryFactory.create(sparql, Syntax.syntaxARQ),
							modelSet.getDefaultModel());
				}
			}
			ResultSet rs = qe.execSelect();
			while (rs.hasNext()) {
				// The mapper must consume one row of the result set per call, or hasNext stays
				// true and the loop never ends.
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
	}

	/**
	 * SPARQL select查询单个
	 */
	public <T> T selectOne(String sparql, ResultObject<T> mapper, String modelUri) {
		if (sparql == null || sparql.equals("")) {
			return null;
		}
		ModelSet modelSet = new ModelSet();
		Model model = null;
		QueryExecution qe = null;
		modelSet.startReadTransaction();
		try {
			// Unlike selectList, there is no fallback to the default graph when the named graph
			// lookup returns null.
			model = modelUri == null ? modelSet.getDefaultModel() : modelSet.getModelByName(modelUri);
			qe = QueryExecutionFactory.create(
					QueryFactory.create(sparql, Syntax.syntaxARQ), model);
			ResultSet rs = qe.execSelect();
			// Only the first row is mapped; no rows gives null.
			if (rs.hasNext()) {
				return mapper.select(rs);
			}
		} finally {
			modelSet.endReadTransaction();
			if (qe != null) {
				qe.close();
			}
			modelSet.close();
			modelSet = null;
		}
		return null;
	}

	/**
	 * SPARQL select查询单值
	 */
	public Literal selectSingleValue(String sparql, String modelUri) {
		if (sparql == null || sparql.equals("")) {
			return null;
		}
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
				if (model != null) {
					qe = QueryExecutionFactory.create(
							QueryFactory.create(sparql, Syntax.syntaxARQ),
							model);
				} else {
					qe = QueryExecutionFactory.create(
							QueryFactory.create(sparql, Syntax.syntaxARQ),
							modelSet.getDefaultModel());
				}
			}
			ResultSet rs = qe.execSelect();
			if (rs.hasNext()) {
				QuerySolution sol = rs.nextSolution();
				Iterator<String> varNames = sol.varNames();
				// Every variable of the first row is read in turn and the last one overwrites the
				// rest, so the query should select one literal variable, e.g. SELECT (COUNT(*) AS
				// ?n) returns the count; a resource binding makes asLiteral throw.
				while (varNames.hasNext()) {
					String varName = varNames.next();
					value = sol.get(varName).asLiteral();
				}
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
	}

	public static String getStatementObjectAsString(String subject,
			String predicate) {
		return "";
	}

}
