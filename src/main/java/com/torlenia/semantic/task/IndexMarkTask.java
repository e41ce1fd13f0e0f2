/*
 * Builds search-index entries from user markup in the store's default model. Every resource typed
 * as Word becomes a WordMark, with single-valued fields copied over: name, selected text, entity
 * label and reference, source, domain, start and end positions, two integer type codes and the
 * sentence. Each WordMark then goes to the index client. The work runs inside one write
 * transaction on a new model set that is closed afterwards, and a failure to index one word is
 * logged and skipped.
 */
package com.torlenia.semantic.task;

import com.torlenia.semantic.exception.SearchException;
import com.torlenia.semantic.knowledge.indexing.IndexCreateClient;
import com.torlenia.semantic.ontology.model.WordMark;
import com.torlenia.semantic.store.jena.JenaTemplate;
import com.torlenia.semantic.store.jena.ModelSet;
import com.torlenia.semantic.vocabulary.TorleniaTerms;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ResIterator;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.vocabulary.RDF;

import java.util.ArrayList;
import java.util.List;

/**
 * 构建用户标引词汇索引
 */
public class IndexMarkTask extends BaseTask {
	
	/**
	 * Lazy holder: the singleton is built on the first getInstance call, and JVM class
	 * initialization builds it only once.
	 */
	private static class IndexMarkTaskHolder {

		static IndexMarkTask instance = new IndexMarkTask();
	}

	public static IndexMarkTask getInstance() {
		return IndexMarkTaskHolder.instance;
	}

	@Override
	public void doStart() {
		CreateMarkIndex();
	}

	private void CreateMarkIndex() {
		logger.debug("CreateMarkIndex====================================================================");
		ModelSet modelSet = getJenaTemplate().getModelSet();
		Model model = null;
		modelSet.startWriteTransaction();
		try {
			// Reads the store's default model, not a named model like the knowledge-base task
			// does.
			model = modelSet.getDefaultModel();
			
			// The whole list is collected before indexing, so the model is read completely before
			// the first index call.
			List<WordMark> words = ParseMarkModel(model);
			
			for (WordMark word : words) {
				try {
					// One index call per word; a SearchException is logged and the loop moves on
					// to the next word.
					IndexCreateClient.getInstance().createIndex(word.getId(), word.getName(), word.getSelectedText(), 
							                     word.getEntityLabel(), word.getEntityReference(), word.getExtractedFrom(), word.getDomain(),word.getStart(),word.getEnd(),word.geteType(),word.getwType(),word.getSentence());
				} catch (SearchException e) {
					logger.error(e.getMessage());
				}
			}
			
			// Logs the whole list at debug level, so the output depends on how WordMark and the
			// list render as strings.
			logger.debug(words);
		} finally {
			// Ends the transaction before closing the model and the model set; the model set is
			// dropped so a new one is fetched on the next run.
			modelSet.endWriteTransaction();
			model.close();
			modelSet.close();
			modelSet = null;
		}
	}
	
	private List<WordMark> ParseMarkModel(Model model) {
		// Only resources with rdf:type Word are collected; any other resource in the default model
		// is ignored.
		ResIterator resIter = model.listResourcesWithProperty(RDF.type, TorleniaTerms.Word);
		List<WordMark> words = new ArrayList<>();
		
		while (resIter.hasNext()) {
			Resource wordResource = resIter.nextResource();
			WordMark wordMark = new WordMark();
			wordMark.setId(wordResource.getURI());
			
			// Each field follows the same rule: when the property is missing its setter is skipped
			// and the WordMark keeps its default, and when there are several values getProperty
			// keeps just one.
			Statement nameStatement = wordResource.getProperty(TorleniaTerms.name);
			if(null != nameStatement){
				wordMark.setName(nameStatement.getObject().toString());
			}
			
			Statement selectedTextStatement = wordResource.getProperty(TorleniaTerms.selectedText);
			if(null != selectedTextStatement){
				wordMark.setSelectedText(selectedTextStatement.getObject().toString());
			}
			
			Statement entityLabelStatement = wordResource.getProperty(TorleniaTerms.entityLabel);
			if(null != entityLabelStatement){
				wordMark.setEntityLabel(entityLabelStatement.getObject().toString());
			}
			
			Statement entityReferenceStatement = wordResource.getProperty(TorleniaTerms.entityReference);
			if(null != entityReferenceStatement){
				wordMark.setEntityReference(entityReferenceStatement.getObject().toString());
			}
			
			Statement extractedFromStatement = wordResource.getProperty(TorleniaTerms.extractedFrom);
			if(null != extractedFromStatement){
				wordMark.setExtractedFrom(extractedFromStatement.getObject().toString());
			}
			
			Statement domainStatement = wordResource.getProperty(TorleniaTerms.Domain);
			if(null != domainStatement){
				wordMark.setDomain(domainStatement.getObject().toString());
			}
			
			Statement startStatement = wordResource.getProperty(TorleniaTerms.start);
			if(null != startStatement){
				// start, end, eType and wType are read as int literals; asLiteral throws for a
				// resource value, and getInt fails when the lexical form is not an integer.
				wordMark.setStart(startStatement.getObject().asLiteral().getInt());
			}
			
			Statement endStatement = wordResource.getProperty(TorleniaTerms.end);
			if(null != endStatement){
				wordMark.setEnd(endStatement.getObject().asLiteral().getInt());
			}
			
			Statement eTypeStatement = wordResource.getProperty(TorleniaTerms.eType);
			if(null != eTypeStatement){
				wordMark.seteType(eTypeStatement.getObject().asLiteral().getInt());
			}
			
			Statement wTypeStatement = wordResource.getProperty(TorleniaTerms.wType);
			if(null != wTypeStatement){
				wordMark.setwType(wTypeStatement.getObject().asLiteral().getInt());
			}
			
			Statement sentenceStatement = wordResource.getProperty(TorleniaTerms.sentence);
			if(null != sentenceStatement){
				wordMark.setSentence(sentenceStatement.getObject().toString());
			}
			
			
			words.add(wordMark);
		}
		
		return words;
	}
	
	private static JenaTemplate getJenaTemplate() {
		return JenaTemplate.getInstance();
	}
	
	/**
	 * Runs one indexing pass directly, without the scheduler.
	 */
	public static void main(String[] args)throws Exception  {
		getInstance().doStart();
	}

}
