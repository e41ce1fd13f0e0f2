/*
 * Serves SKOS concept details from an in-memory map keyed by object id, which is filled from a
 * store the first time it is needed. getWordWithSKOSMap loads the map only while it is empty, and
 * both it and the loader are synchronized on the instance. getWordWithSKOSDetailS and
 * getWordWithSKOSDetailModel copy a concept's labels, domains, comment and keywords, and resolve
 * its broader, narrower and related ids to map entries. getWordWithSKOSDetail instead expands
 * broader and related ids into full details through getWordWithSKOSDetailModel, one level deeper.
 * handSync just forwards to CronJobTrigger.
 */
package com.torlenia.semantic.service.impl;

import com.torlenia.semantic.job.CronJobTrigger;
import com.torlenia.semantic.ontology.model.WordWithSKOS;
import com.torlenia.semantic.ontology.model.WordWithSKOSDetail;
import com.torlenia.semantic.ontology.model.WordWithSKOSList;
import com.torlenia.semantic.service.ISemanticClientService;
import com.torlenia.semantic.store.IStore;
import com.torlenia.semantic.store.jena.StoreService;
import com.torlenia.semantic.util.StoreUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 知识库操作服务
 *
 */
public class SemanticClientService implements ISemanticClientService {
	private static Logger logger = Logger.getLogger(SemanticClientService.class.getName()); 
	/**
	 * Static and shared by every caller. Entries are only ever put, never removed, so loading
	 * again overwrites matching ids and keeps all the others.
	 */
	private static Map<String,WordWithSKOS> conceptMap = new HashMap<String,WordWithSKOS>();

	private static class SemanticClientServiceHolder {
		static SemanticClientService instance = new SemanticClientService();
	}	
	
	public static ISemanticClientService buildSingleton() {
		return SemanticClientServiceHolder.instance;
	}
	
	public static ISemanticClientService getInstance() {
		return SemanticClientServiceHolder.instance;
	}

    @Override
    public int handSync(int type){
    	return CronJobTrigger.getInstance().handReasonerJob(type);
    }
    @Override
    public synchronized void initWordWithSKOSMap(){
    	// The result of getObjects(null, null) is cast to WordWithSKOSList; any other return type
    	// fails with ClassCastException.
    	IStore store = StoreService.getInstance().getStore(10);
    	WordWithSKOSList wordList_ont = (WordWithSKOSList)store.getObjects(null,null);
    	List<WordWithSKOS> words = wordList_ont.getWords();
    	for (WordWithSKOS word : words) {
			String id = word.getObjectId();
			// Each word goes through StoreUtil.handleWordWithSKOS before it is stored. A later
			// word with the same id replaces an earlier one.
			StoreUtil.handleWordWithSKOS(word);
			conceptMap.put(id, word);
		}
    	logger.debug(conceptMap);
    	
    }
    
    public synchronized Map<String,WordWithSKOS> getWordWithSKOSMap(){
    	// Emptiness is the only load trigger, so a store that yields no words causes a fresh load
    	// on every call.
    	if(conceptMap.size() == 0){
    		initWordWithSKOSMap();
    	}
    	return conceptMap;
    }
    /**
     * 设置分类体系信息
     * 取关联
     */
	@Override
	public WordWithSKOSDetail getWordWithSKOSDetailS(String id) {
		//关系
		Map<String,WordWithSKOS> conceptMap = getWordWithSKOSMap();
		WordWithSKOSDetail conceptDetail = null;
		// An id that is not in the map makes the method return null.
		WordWithSKOS concept = conceptMap.get(id);
		if(concept != null){
			conceptDetail = new WordWithSKOSDetail();
			//ID
			conceptDetail.setObjectId(concept.getObjectId());
			//名称
			conceptDetail.setPrefLabels(concept.getPrefLabels());
			//别名
			conceptDetail.setAltLabels(concept.getAltLabels());
			//broad
			Collection<String> broaders = concept.getBroaders();
			// Ids that are absent from the map are skipped, so the detail lists only resolvable
			// neighbours.
			if(broaders != null){
				for (String broaderId : broaders) {
					WordWithSKOS broaderConcept = conceptMap.get(broaderId);
					if(broaderConcept != null){
						conceptDetail.addBroader(broaderConcept);
					}
				}
			}
			//narrow
			Collection<String> narrowers = concept.getNarrowers();
			if(narrowers != null){
				for (String narrowerId : narrowers) {
					WordWithSKOS narrowerConcept = conceptMap.get(narrowerId);
					if(narrowerConcept != null){
						conceptDetail.addNarrower(narrowerConcept);
					}
				}
			}
			//relatedVector
			Map<String,String> relateds = concept.getRelateds();
			if(relateds != null){
				for (Map.Entry<String,String> relatedEntry : relateds.entrySet()) {
					String related = relatedEntry.getKey();
					// Entries keyed "mapName" are skipped. Unlike broaders and narrowers, a
					// related id missing from the map is still added, with a null concept.
					if(related.equals("mapName")){
						continue;
					}
					String kind = relatedEntry.getValue();
					WordWithSKOS relatedConcept = conceptMap.get(related);
					conceptDetail.addRelated(relatedConcept,kind);
				}
			}
			//domain
			conceptDetail.setDomains(concept.getDomains());
			//comment
			conceptDetail.setComment(concept.getComment());
			//keywords
			if(concept.getKeywords() != null){
				// Keywords are copied one at a time into the detail rather than set as a whole
				// collection.
				Collection<String> keywords = concept.getKeywords();
				for (String keyword : keywords) {
					conceptDetail.addKeyword(keyword);
				}
			}
		}
		return conceptDetail;
	}
	/**
	 * 设置分类体系信息
	 * 取关联数据的全部
	 */
	@Override
	public WordWithSKOSDetail getWordWithSKOSDetail(String id) {
		//关系
		Map<String,WordWithSKOS> conceptMap = getWordWithSKOSMap();
		WordWithSKOSDetail conceptDetail = null;
		WordWithSKOS concept = conceptMap.get(id);
		if(concept != null){
			conceptDetail = new WordWithSKOSDetail();
			//ID
			conceptDetail.setObjectId(concept.getObjectId());
			//名称
			conceptDetail.setPrefLabels(concept.getPrefLabels());
			//别名
			conceptDetail.setAltLabels(concept.getAltLabels());
			//broad
			Collection<String> broaders = concept.getBroaders();
			if(broaders != null){
				for (String broaderId : broaders) {
					//三层关系 
					WordWithSKOSDetail  broaderConceptDetail= getWordWithSKOSDetailModel(broaderId);
					if(broaderConceptDetail != null){
						conceptDetail.addBroaderDetail(broaderConceptDetail);
					}
				}
			}
			//narrow
			Collection<String> narrowers = concept.getNarrowers();
			if(narrowers != null){
				for (String narrowerId : narrowers) {
					WordWithSKOS narrowerConcept = conceptMap.get(narrowerId);
					if(narrowerConcept != null){
						conceptDetail.addNarrower(narrowerConcept);
					}
				}
			}
			//relatedVector
			Map<String,String> relateds = concept.getRelateds();
			if(relateds != null){
				for (Map.Entry<String,String> relatedEntry : relateds.entrySet()) {
					String related = relatedEntry.getKey();
					// No "mapName" filter applies here, so every entry is expanded. An id missing
					// from the map passes a null detail to addRelatedDetail.
					String kind = relatedEntry.getValue();
					//三层关系 
					WordWithSKOSDetail  relatedConceptDetail= getWordWithSKOSDetailModel(related);
					conceptDetail.addRelatedDetail(relatedConceptDetail,kind);
				}
			}
			//domain
			conceptDetail.setDomains(concept.getDomains());
			//comment
			conceptDetail.setComment(concept.getComment());
			//keywords
			if(concept.getKeywords() != null){
				Collection<String> keywords = concept.getKeywords();
				for (String keyword : keywords) {
					conceptDetail.addKeyword(keyword);
				}
			}
		}
		return conceptDetail;
	}
	
	/**
	 * Builds the same detail as getWordWithSKOSDetailS, except that no related entries are
	 * filtered out. getWordWithSKOSDetail uses it for its second level.
	 */
	public WordWithSKOSDetail getWordWithSKOSDetailModel(String id) {
		//关系
		Map<String,WordWithSKOS> conceptMap = getWordWithSKOSMap();
		WordWithSKOSDetail conceptDetail = null;
		WordWithSKOS concept = conceptMap.get(id);
		if(concept != null){
			conceptDetail = new WordWithSKOSDetail();
			//ID
			conceptDetail.setObjectId(concept.getObjectId());
			//名称
			conceptDetail.setPrefLabels(concept.getPrefLabels());
			//别名
			conceptDetail.setAltLabels(concept.getAltLabels());
			//broad
			Collection<String> broaders = concept.getBroaders();
			if(broaders != null){
				for (String broaderId : broaders) {
					WordWithSKOS broaderConcept = conceptMap.get(broaderId);
					if(broaderConcept != null){
						conceptDetail.addBroader(broaderConcept);
					}
				}
			}
			//narrow
			Collection<String> narrowers = concept.getNarrowers();
			if(narrowers != null){
				for (String narrowerId : narrowers) {
					WordWithSKOS narrowerConcept = conceptMap.get(narrowerId);
					if(narrowerConcept != null){
						conceptDetail.addNarrower(narrowerConcept);
					}
				}
			}
			//relatedVector
			Map<String,String> relateds = concept.getRelateds();
			if(relateds != null){
				for (Map.Entry<String,String> relatedEntry : relateds.entrySet()) {
					String related = relatedEntry.getKey();
					String kind = relatedEntry.getValue();
					WordWithSKOS relatedConcept = conceptMap.get(related);
					conceptDetail.addRelated(relatedConcept,kind);
				}
			}
			//domain
			conceptDetail.setDomains(concept.getDomains());
			//comment
			conceptDetail.setComment(concept.getComment());
			//keywords
			if(concept.getKeywords() != null){
				Collection<String> keywords = concept.getKeywords();
				for (String keyword : keywords) {
					conceptDetail.addKeyword(keyword);
				}
			}
		}
		return conceptDetail;
	}
	public static void main(String[] args) {
		// Runs a single detail lookup, which first loads the concept map from the store.
		getInstance().getWordWithSKOSDetail("http://www.semantic-store.example/resource/word-e4f6f577-7268-43e6-86f6-19ac02e70d9e");
	}
}
