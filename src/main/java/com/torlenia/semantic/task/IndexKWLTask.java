/*
 * Builds search-index entries from one named model in the Jena store. Every resource typed as Word
 * is read into a WordWithSKOS, taking its labels by language, its broader, narrower and typed
 * related links, domains, xpaths, a comment, keywords and a modification time. The finished list
 * then goes to the index client one word at a time. All reading and indexing happens inside a
 * single write transaction on a model set that is closed at the end. A failure to index one word
 * is logged, and the loop goes on to the next word.
 */
package com.torlenia.semantic.task;

import com.torlenia.semantic.exception.SearchException;
import com.torlenia.semantic.knowledge.indexing.IndexCreateClient;
import com.torlenia.semantic.ontology.model.WordWithSKOS;
import com.torlenia.semantic.skos.util.DateUtil;
import com.torlenia.semantic.store.jena.JenaTemplate;
import com.torlenia.semantic.store.jena.ModelSet;
import com.torlenia.semantic.util.StoreUtil;
import com.torlenia.semantic.vocabulary.TorleniaTerms;
import com.torlenia.semantic.vocabulary.SKOS;
import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ResIterator;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.hp.hpl.jena.vocabulary.RDF;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 构建知识库词汇索引
 *
 */
public class IndexKWLTask extends BaseTask {
	/**
	 * The path is the webapp.root system property joined directly to a relative path, so that
	 * property must end with a separator; if the property is unset, the string starts with "null".
	 */
	private static String rulePath = System.getProperty("webapp.root") + "data/rule/skos.rule";
	/**
	 * Static list that the constructor fills; each construction appends the schema path once more,
	 * and getInstance builds only one instance.
	 */
	private static List<String> schemaFiles = new ArrayList<String>();

	/**
	 * The holder class is loaded on the first getInstance call, so the singleton is built lazily,
	 * and JVM class initialization builds it only once even when calls run concurrently.
	 */
	private static class IndexKWLTaskHolder {

		static IndexKWLTask instance = new IndexKWLTask();
	}

	public static IndexKWLTask getInstance() {
		return IndexKWLTaskHolder.instance;
	}

	public IndexKWLTask() {
		
		// Built by the same direct concatenation with webapp.root as rulePath.
		String schemaFile = System.getProperty("webapp.root") + "data/schema/skos_schema.rdf";
		 
		schemaFiles.add(schemaFile);
	}

	@Override
	public void doStart() {
			CreateKWLIndex();
	}

	private void CreateKWLIndex() {
		String modelUrl = "http://www.torlenia.com/kwldb";

		// Gets a new model set on each run; the finally block closes it and drops it, so no store
		// handle is kept between runs.
		ModelSet modelSet = getJenaTemplate().getModelSet();
		Model model = null;
		InfModel infModel = null;
		// The transaction starts outside the try, so if starting it throws, the finally block with
		// endWriteTransaction does not run.
		modelSet.startWriteTransaction();
		try {
			model = modelSet.getModelByName(modelUrl);

			// The whole model is read into memory before any indexing starts, so the index client
			// never reads the store while it runs.
			List<WordWithSKOS> words = ParseInfModel(model);
			
			for (WordWithSKOS word : words) {
				try {
					// Each word is indexed in its own call; a SearchException only logs its
					// message, so one bad word does not stop the others.
					IndexCreateClient.getInstance().createIndex(word.getId(), word.getPrefLabels(), word.getAltLabels(),
							word.getBroaders(), word.getNarrowers(), word.getRelateds(), word.getKeywords(), word.getDomains(), word.getComment(), word.getXpaths(), word.getModifiedTime());
				} catch (SearchException e) {
					logger.error(e.getMessage());
				}
			}
		} finally {
			// The transaction ends before the model and model set are closed; the null checks
			// cover a getModelByName call that threw before model was assigned.
			modelSet.endWriteTransaction();
			if (model != null) {
				model.close();
			}
			if (infModel != null) {
				infModel.close();
			}
			modelSet.close();
			modelSet = null;
		}
	}

	private List<WordWithSKOS> ParseInfModel(Model infModel) {
		// Only subjects with rdf:type Word are taken; every other resource in the model is
		// ignored.
		ResIterator resIter = infModel.listResourcesWithProperty(RDF.type, TorleniaTerms.Word);
		List<WordWithSKOS> words = new ArrayList<>();
		
		while (resIter.hasNext()) {
			Resource wordResource = resIter.nextResource();
			
			WordWithSKOS wordWithSKOS = new WordWithSKOS();
			
			StoreUtil.handleWordWithSKOS(wordWithSKOS);
			wordWithSKOS.setId(wordResource.getURI());
			
			// prefLabels
			StmtIterator piter = wordResource.listProperties(SKOS.prefLabel);
			
			if (piter != null) {
				while (piter.hasNext()) {
					// asLiteral throws if a label's value is a resource and not a literal; the
					// labels are kept per language tag, so an "en" and a "zh" prefLabel are stored
					// apart.
					Literal litValue = piter.nextStatement().getObject().asLiteral();
					String language = litValue.getLanguage();
					String value = litValue.getString();
					wordWithSKOS.addPrefLabel(language, value);
				}
			}

			// altLabels
			StmtIterator aiter = wordResource.listProperties(SKOS.altLabel);
			if (aiter != null) {
				while (aiter.hasNext()) {
					Literal litValue = aiter.nextStatement().getObject().asLiteral();
					String language = litValue.getLanguage();
					String value = litValue.getString();
					wordWithSKOS.addAltLabel(language, value);
				}
			}

			// broaders
			StmtIterator biter = wordResource.listProperties(SKOS.broader);
			if (biter != null) {
				while (biter.hasNext()) {
					// Uses the object's toString; for a URI resource this is the plain URI.
					String value = biter.nextStatement().getObject().toString();
					wordWithSKOS.addBroader(value);
				}
			}

			// narrowers
			StmtIterator niter = wordResource.listProperties(SKOS.narrower);
			if (niter != null) {
				while (niter.hasNext()) {
					String value = niter.nextStatement().getObject().toString();
					wordWithSKOS.addNarrower(value);
				}
			}

			// relateds
			StmtIterator riter = wordResource.listProperties(SKOS.related);
			if (riter != null) {
				while (riter.hasNext()) {
					String value = riter.nextStatement().getObject().toString();
					// The related, contain and depend links all go into one related collection and
					// differ only by the type string passed as the second argument.
					wordWithSKOS.addRelated(value, "related");
				}
			}
			// contain
			StmtIterator citer = wordResource.listProperties(TorleniaTerms.contain);
			if (citer != null) {
				while (citer.hasNext()) {
					String value = citer.nextStatement().getObject().toString();
					wordWithSKOS.addRelated(value, "contain");
				}
			}

			// depend
			StmtIterator diter = wordResource.listProperties(TorleniaTerms.depend);
			if (diter != null) {
				while (diter.hasNext()) {
					String value = diter.nextStatement().getObject().toString();
					wordWithSKOS.addRelated(value, "depend");
				}
			}
			
			//domain
			StmtIterator domains = wordResource.listProperties(TorleniaTerms.Domain);
			if (domains != null) {
				while (domains.hasNext()) {
					String domain = domains.nextStatement().getObject().toString();
					wordWithSKOS.addDomain(domain);
				}
			}
			
			//xpath
			StmtIterator xPaths = wordResource.listProperties(TorleniaTerms.xpath);
			if (xPaths != null) {
				while (xPaths.hasNext()) {
					String xPath = xPaths.nextStatement().getObject().toString();
					wordWithSKOS.addXpath(xPath);
				}
			}
			
			//comment
			Statement commentStatement = wordResource.getProperty(TorleniaTerms.comment);
			if (commentStatement != null) {
				wordWithSKOS.setComment(commentStatement.getObject().toString());
			}
			
			// keywords
			StmtIterator keywords = wordResource.listProperties(TorleniaTerms.keywords);
			if (keywords != null) {
				while (keywords.hasNext()) {
					Statement keyword = keywords.nextStatement();
					wordWithSKOS.addKeyword(keyword.getObject().toString());
				}
			}
			
			//modified_time
			Statement modifiedTimeStatement = wordResource.getProperty(TorleniaTerms.modified_time);
			// Defaults to the current time when the word has no modified_time; a stored value is
			// read as a long and used as epoch milliseconds, so 86400000 means one day after the
			// epoch before DateUtil formats it.
			long modified_date = System.currentTimeMillis();
			if (modifiedTimeStatement != null) {
				modified_date = modifiedTimeStatement.getObject().asLiteral().getLong();
			}
			String modified_time = DateUtil.getDateTime( new Date(modified_date));
			wordWithSKOS.setModifiedTime(modified_time);
			
			words.add(wordWithSKOS);
		}

		return words;
	}

	private static JenaTemplate getJenaTemplate() {
		return JenaTemplate.getInstance();
	}

	/**
	 * Runs one indexing pass directly, without the scheduler.
	 */
	public static void main(String[] args) throws Exception {
		IndexKWLTask.getInstance().doStart();
	}
}
