/*
 * Gives one shared handler over the search index and the concept manager, for reading concepts,
 * marks, questions, medicines and diseases. Most methods send one IndexSearchClient query and
 * unwrap the result list or key it by id. The "show" methods then replace each document's lists of
 * related ids with the "zh" preferred labels of the documents those ids point to. Relation ids are
 * looked up in an id map: ConceptManager's for concepts, one built from the index for the other
 * methods. A SearchException is logged and the partial result is returned, so callers get null or
 * an empty collection.
 */
package com.torlenia.semantic.skos.handler;

import com.torlenia.semantic.exception.SearchException;
import com.torlenia.semantic.knowledge.indexing.ConceptDetail;
import com.torlenia.semantic.knowledge.indexing.Disease;
import com.torlenia.semantic.knowledge.indexing.Document;
import com.torlenia.semantic.knowledge.indexing.IndexSearchClient;
import com.torlenia.semantic.knowledge.indexing.MarkDetail;
import com.torlenia.semantic.knowledge.indexing.Question;
import com.torlenia.semantic.knowledge.indexing.SearchResult;
import com.torlenia.semantic.knowledge.indexing.SearchResultMark;
import com.torlenia.semantic.knowledge.indexing.SearchResultQuestion;
import com.torlenia.semantic.knowledge.manager.ConceptManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class SKOSHandler implements ISKOSHandler {
	private static Logger logger = Logger.getLogger(SKOSHandler.class.getName());
	/**
	 * Holder idiom: the instance is built when the JVM first initializes this nested class, on the
	 * first call to either accessor below, not when SKOSHandler loads.
	 */
	private static class SKOSHandlerHolder {
		static  SKOSHandler instance = new SKOSHandler();
		
	}
	
	/**
	 * Returns the same object as getInstance; neither accessor creates a new handler after the
	 * first.
	 */
	public static ISKOSHandler buildSingleton() {
		return SKOSHandlerHolder.instance;
	}
	
	public static ISKOSHandler getInstance() {
		return SKOSHandlerHolder.instance;
	}
	
	public void initAllConcepts(){}

	/**
	 * Paged concept search over every field ("*"), with the caller's start, row count and xpath
	 * passed through; returns null, after logging, when the search throws.
	 */
	public SearchResult getConcepts(String label,int start,int maxrow,String xpath){
		SearchResult conceptResult = null;
		try {
			conceptResult = IndexSearchClient.getInstance().query(label, "*",start,maxrow,xpath);
		} catch (SearchException e) {
			logger.error("读取SKOS知识点文档失败，原因："+e.getMessage());
		}
		return conceptResult;
	}
	
	/**
	 * Same query as the paged version but with start and row count both -1, returning only the
	 * document list; null when the search throws.
	 */
	public List<Document> getConcepts(String label,String xpath){
		SearchResult conceptResult = null;
		List<Document> concepts = null;
		try {
			conceptResult = IndexSearchClient.getInstance().query(label, "*",-1,-1,xpath);
			concepts = conceptResult.getDocuments();
		} catch (SearchException e) {
			logger.error("读取SKOS知识点文档失败，原因："+e.getMessage());
		}
		return concepts;
	}
	
	/**
	 * Read from ConceptManager's data, not from a fresh index query, unlike the other concept
	 * lookups here.
	 */
	public Document getConcept(String label){
		Document concept = ConceptManager.getInstance().getConcept(label);
		return concept;
	}
	
	/**
	 * Uses the index's separate show-document query, with the same -1, -1 paging pair as the
	 * unpaged concept search.
	 */
	public List<Document> getConceptShows(String label){
		SearchResult conceptResult = null;
		List<Document> concepts = null;
		try {
			conceptResult = IndexSearchClient.getInstance().queryShowDocs(label, "*",-1,-1);
			concepts = conceptResult.getDocuments();
		} catch (SearchException e) {
			logger.error("读取SKOS知识点文档失败，原因："+e.getMessage());
		}
		return concepts;
	}
	
	/**
	 * Passes null to queryAllDoc, as getAllShowConcepts does; returns null instead of a list when
	 * the search throws.
	 */
	public List<Document> getAllConcepts(){
		SearchResult conceptResult = null;
		List<Document> concepts = null;
		try {
			conceptResult = IndexSearchClient.getInstance().queryAllDoc(null);
			concepts = conceptResult.getDocuments();
		} catch (SearchException e) {
			logger.error("读取SKOS知识点文档失败，原因："+e.getMessage());
		}
		return concepts;
	}
	
	/**
	 * Builds a detail view from ConceptManager's id map: broader, narrower and related ids are
	 * turned into full Documents. Ids with no entry in the map are skipped, so three broader ids
	 * with one unknown give two broaders. Returns null when the uuid is not a key.
	 */
	public ConceptDetail getConceptDetailByUuid(String uuid){
		ConceptDetail conceptDetail = null;
		Map<String,Document> conceptMap = getAllConceptMap(null);
		Document concept = conceptMap.get(uuid);
		// A missing uuid leaves conceptDetail null; no empty detail object is made.
		if(concept != null){
			conceptDetail = new ConceptDetail();
			conceptDetail.setPrefs(concept.getPrefs());
			conceptDetail.setAlts(concept.getAlts());
			Collection<String> broaders = concept.getBroaders();
			if(broaders != null){
				Document broaderConcept = null;
				for (String broaderId : broaders) {
					broaderConcept = conceptMap.get(broaderId);
					if(broaderConcept != null){
						conceptDetail.addBroader(broaderConcept);
					}
				}
			}
			Collection<String> narrowers = concept.getNarrowers();
			if(narrowers != null){
				Document narrowerConcept = null;
				for (String narrowerId : narrowers) {
					narrowerConcept = conceptMap.get(narrowerId);
					if(narrowerConcept != null){
						conceptDetail.addNarrower(narrowerConcept);
					}
				}
			}
			Collection<String> relateds = concept.getRelateds();
			if(relateds != null){
				Document relatedConcept = null;
				for (String relatedId : relateds) {
					relatedConcept = conceptMap.get(relatedId);
					if(relatedConcept != null){
						conceptDetail.addRelated(relatedConcept);
					}
				}
			}
			conceptDetail.setDomains(concept.getDomains());
			conceptDetail.setComment(concept.getComment());
			// Keywords are added one at a time through addKeyword, not set as a collection; a null
			// keyword collection adds none.
			if(concept.getKeywords() != null){
				for (String keyword : concept.getKeywords()) {
					conceptDetail.addKeyword(keyword);
				}
			}
		}
		return conceptDetail;
	}
	
	/**
	 * The domainId argument plays no part in the lookup; every caller in this class passes null.
	 */
	public Map<String,Document> getAllConceptMap(String domainId){
		Map<String,Document> conceptMap = ConceptManager.getInstance().getConceptMap();
		return conceptMap;
	}
	
	/**
	 * Takes the first hit of an unpaged search for the label and rewrites its relation lists in
	 * place, from ids to "zh" labels. The returned Document is the search result object itself,
	 * now changed. Returns null when there is no hit or the search throws.
	 */
	public Document getShowConcept(String label){
		SearchResult conceptResult = null;
		List<Document> concepts = null;
		// The id map is loaded before the query, so it is read even when the search fails or finds
		// nothing.
		Map<String,Document> conceptMap=getAllConceptMap(null);
		Document nameConcept= null;
		try {
			conceptResult = IndexSearchClient.getInstance().query(label, "*",-1, -1, null);
			concepts = conceptResult.getDocuments();
			if(concepts.size()>0){
				Document concept =concepts.get(0);
				concept.getPref("zh");
				Collection<String> broaders = concept.getBroaders();
				List<String>broaderNames=new ArrayList<String>();
				// When a relation collection is null the setter is never called and the field
				// stays null. A non-null collection whose ids all miss the map becomes an empty
				// list, e.g. ["x"] with x unknown gives [].
				if(broaders != null){
					for (String broaderId : broaders) {
						Document broaderConcept = conceptMap.get(broaderId);
						if(broaderConcept != null){
							String broaderName = broaderConcept.getPref("zh");
							broaderNames.add(broaderName);
						}
					}
					concept.setBroaders(broaderNames);
				}
				Collection<String> narrowers = concept.getNarrowers();
				List<String>narrowerNames = new ArrayList<String>();
				if(narrowers != null){

					for (String narrowerId : narrowers) {
						Document narrowerConcept = conceptMap.get(narrowerId);
						if(narrowerConcept != null){
							String narrowerName = narrowerConcept.getPref("zh");		
							narrowerNames.add(narrowerName);
						}
					}
					concept.setNarrowers(narrowerNames);
				}
				Collection<String> relateds = concept.getRelateds();
				List<String>relatedNames = new ArrayList<String>();
				if(relateds != null){

					for (String relatedId : relateds) {
						Document relatedConcept = conceptMap.get(relatedId);
						if(relatedConcept != null){
							String relatedName = relatedConcept.getPref("zh");
							relatedNames.add(relatedName);
						}
					}
					concept.setRelateds(relatedNames);
				}
				nameConcept = concept;
			}
		} catch (SearchException e) {
			logger.error("读取SKOS知识点文档失败，原因："+e.getMessage());
		}
		return nameConcept;
	}
	
	/**
	 * Loads every concept from the index and returns them keyed by "zh" preferred label, each with
	 * relation ids replaced by "zh" labels. Concepts sharing a label overwrite each other, so the
	 * last one in result order is kept.
	 */
	public Map<String,Document> getAllShowConcepts(){
		SearchResult conceptResult = null;
		List<Document> concepts = null;
		Map<String,Document> conceptMap = new HashMap<String, Document>();
		Map<String,Document> conceptNameMap = new HashMap<String, Document>();
		try {
			conceptResult = IndexSearchClient.getInstance().queryAllDoc(null);
			concepts = conceptResult.getDocuments();
			// Every id must be in the map before any rewriting starts. Otherwise a reference to a
			// concept later in the list would not resolve and would be dropped.
			for (Document concept : concepts) {
				String id = concept.getId();
				conceptMap.put(id, concept);
			}
			// Label lookups read only getPref, not the relation lists, so it does not matter that
			// earlier concepts in this loop have already had their relation lists rewritten to
			// labels.
			for (Document concept : concepts) {
				String name = concept.getPref("zh");
				Collection<String> broaders = concept.getBroaders();
				List<String>broaderNames=new ArrayList<String>();
				if(broaders != null){

					for (String broaderId : broaders) {
						Document broaderConcept = conceptMap.get(broaderId);
						if(broaderConcept != null){

							String broaderName = broaderConcept.getPref("zh");		
							broaderNames.add(broaderName);
						}
					}
					concept.setBroaders(broaderNames);
				}
				Collection<String> narrowers = concept.getNarrowers();
				List<String>narrowerNames = new ArrayList<String>();
				if(narrowers != null){

					for (String narrowerId : narrowers) {
						Document narrowerConcept = conceptMap.get(narrowerId);
						if(narrowerConcept != null){
							String narrowerName = narrowerConcept.getPref("zh");		
							narrowerNames.add(narrowerName);
						}
					}
					concept.setNarrowers(narrowerNames);
				}
				Collection<String> relateds = concept.getRelateds();
				List<String>relatedNames = new ArrayList<String>();
				if(relateds != null){

					for (String relatedId : relateds) {
						Document relatedConcept = conceptMap.get(relatedId);
						if(relatedConcept != null){
							String relatedName = relatedConcept.getPref("zh");		
							relatedNames.add(relatedName);
						}
					}
					concept.setRelateds(relatedNames);
				}

				// If the search throws, no concept is added and the empty map is returned.
				conceptNameMap.put(name, concept);
			}
		} catch (SearchException e) {
			logger.error("读取SKOS知识点文档失败，原因："+e.getMessage());
		}
		return conceptNameMap;
	}
	
	/**
	 * Returns the raw mark list, or null when the search throws.
	 */
	public List<MarkDetail> getAllMarks(){
		SearchResultMark markResult = null;
		List<MarkDetail> marks = null;
		try {
			markResult = IndexSearchClient.getInstance().queryAllMarkDoc();
			marks = markResult.getMarkDetails();
		} catch (SearchException e) {
			logger.error("读取SKOS知识点文档失败，原因："+e.getMessage());
		}
		return marks;
	}
	
	/**
	 * Keys every mark by id; a repeated id keeps the later mark. An empty map comes back when the
	 * search throws.
	 */
	public Map<String,MarkDetail> getAllMarkMap(){
		SearchResultMark markResult = null;
		Map<String,MarkDetail> markMap = new HashMap<String, MarkDetail>();
		List<MarkDetail> markDetails = null;
		try {
			markResult = IndexSearchClient.getInstance().queryAllMarkDoc();
			markDetails = markResult.getMarkDetails();
			for (MarkDetail markDetail : markDetails) {
				String id = markDetail.getId();
				markMap.put(id, markDetail);
			}
		} catch (SearchException e) {
			logger.error("读取SKOS知识点文档失败，原因："+e.getMessage());
		}
		return markMap;
	}
	
	/**
	 * Groups marks by name. For example, marks with ids a and b both named "N" give "N" mapped to
	 * a two-element list, in HashMap iteration order, which is unspecified.
	 */
	public Map<String,List<MarkDetail>> getAllMarkNameMap(){
		Map<String,MarkDetail> markMap = getAllMarkMap();
		Map<String,List<MarkDetail>> markNameMap = new HashMap<String, List<MarkDetail>>();
		for (Map.Entry<String,MarkDetail> markEntry : markMap.entrySet()) {
			MarkDetail markDetail =markEntry.getValue();
			String name = markDetail.getName();
			List<MarkDetail> markList = null;
			// A new list is created only for the first mark of a name. The put below then
			// registers it; for later marks it stores the same list again.
			if (!markNameMap.containsKey(name)) {
				markList = new ArrayList<MarkDetail>();
			} else {
				markList = markNameMap.get(name);
			}
			markList.add(markDetail);
			markNameMap.put(name, markList);
		}
		return markNameMap;
	}
	
	public List<MarkDetail> getMarkDetailByLabel(String label){
		SearchResultMark markResult = null;
		List<MarkDetail> markDetails = null;
		try {
			markResult = IndexSearchClient.getInstance().queryMarkDocByName(label);
			markDetails = markResult.getMarkDetails();
		} catch (SearchException e) {
			logger.error("读取SKOS知识点文档失败，原因："+e.getMessage());
		}
		return markDetails;
		
	}
	
	/**
	 * Same grouping by name as getAllMarkNameMap, but only over marks returned by the name query,
	 * in the order the search returns them.
	 */
	public Map<String,List<MarkDetail>> getMarkNameMapByLabel(String label){
		List<MarkDetail> markList = getMarkDetailByLabel(label);
		Map<String,List<MarkDetail>> markNameMap = new HashMap<String, List<MarkDetail>>();
		for (MarkDetail markDetail : markList) {
			String name = markDetail.getName();
			List<MarkDetail> markNameList=null;
			if(!markNameMap.containsKey(name)){
				markNameList = new ArrayList<MarkDetail>();
			}else{
				markNameList = markNameMap.get(name);
			}
			markNameList.add(markDetail);
			markNameMap.put(name, markNameList);
		}
		return markNameMap;

	}
	/**
	 * Returns the first matching mark or null. A null result object, a null list and an empty list
	 * all end in null.
	 */
	public MarkDetail getMarkDetailByUuid(String uuid){
		SearchResultMark markResult = null;
		List<MarkDetail> markDetails = null;
		MarkDetail markDetail =null;
		try {
			//uuid中含有冒号，而语义根据冒号会分析出字段名，
			//所以冒号要转义一下，否则根据UUID就查询不到知识点文档。
			uuid = StringUtils.replace(uuid, ":", "\\:");
			markResult = IndexSearchClient.getInstance().queryMarkDocByUuid(uuid);
			if(markResult!=null){
				markDetails = markResult.getMarkDetails();
				if (markDetails != null && markDetails.size() > 0) {
					markDetail = markDetails.get(0);
				}
			}
		} catch (SearchException e) {
			logger.error("读取SKOS知识点文档失败，原因："+e.getMessage());
		}
		return markDetail;
	}
	
	/**
	 * Keys questions of the given type by id; getAllQuestionMap(-1) is how the two part lookups
	 * below load their questions.
	 */
	public Map<String,Question> getAllQuestionMap(int qsType){
		SearchResultQuestion questionResult = null;
		Map<String,Question> questionMap = new HashMap<String, Question>();
		List<Question> questions = null;
		try {
			questionResult = IndexSearchClient.getInstance().queryAllQuestionDoc(qsType);
			questions = questionResult.getQuestions();
			for (Question question : questions) {
				String id = question.getId();
				questionMap.put(id, question);
			}
		} catch (SearchException e) {
			logger.error("读取试题文档失败，原因："+e.getMessage());
		}
		return questionMap;
	}
	
	/**
	 * Returns null rather than an empty list when the search throws.
	 */
	public List<Question> queryQuestionsByContextId(String contextId,int qsType){
		SearchResultQuestion questionResult = null;
		List<Question> questions = null;
		try {
			questionResult = IndexSearchClient.getInstance().queryQuestionDocByContextId(contextId,qsType);
			questions = questionResult.getQuestions();
		} catch (SearchException e) {
			logger.error("读取试题文档失败，原因："+e.getMessage());
		}
		return questions;
	}
	
	/**
	 * Loads every question with type -1 and then walks the contains list of the question with the
	 * given id. Only part ids that have "Header" after their first character and exist in the map
	 * are returned.
	 */
	public List<Question> queryQuestionHeadersByQuestionId(String id){
		Map<String,Question> questionAllMap = getAllQuestionMap(-1);
		List<Question> questionHeaders = new ArrayList<Question>();
		Question question = questionAllMap.get(id);
		if(question != null){
			List<String> questionParts = question.getContains();
			if(questionParts != null){
				Question questionPart = null;
				for (String questionPartId : questionParts) {
					// indexOf must be greater than 0, so "Header" at the very start does not
					// count: "q7Header" gives 2 and is kept, "Header7" gives 0 and is skipped.
					if(questionPartId.indexOf("Header")>0){
						questionPart = questionAllMap.get(questionPartId);
						if(questionPart != null){
							questionHeaders.add(questionPart);
						}
					}
				}
			}
		}
		return questionHeaders;
	}
	
	/**
	 * Mirrors the header lookup but keeps part ids containing "Answer" after the first character;
	 * an unknown question id gives an empty list, not null.
	 */
	public List<Question> queryQuestionAnswersByQuestionId(String id){
		Map<String,Question> questionAllMap = getAllQuestionMap(-1);
		List<Question> questionAnswers = new ArrayList<Question>();
		Question question = questionAllMap.get(id);
		if(question != null){
			List<String> questionParts = question.getContains();
			if(questionParts != null){
				Question questionPart = null;
				for (String questionPartId : questionParts) {
					if(questionPartId.indexOf("Answer")>0){
						questionPart = questionAllMap.get(questionPartId);
						if(questionPart != null){
							questionAnswers.add(questionPart);
						}
					}
				}
			}
		}
		return questionAnswers;
	}
	
	/**
	 * Builds an id map from the "Ori" medicine index; it is used as the lookup table when
	 * getShowDisease is called with type 0.
	 */
	public Map<String,Document> getAllOriMedicineMap(){
		SearchResult medicineResult = null;
		Map<String,Document> medicineMap = new HashMap<String, Document>();
		List<Document> medicines = null;
		try {
			medicineResult = IndexSearchClient.getInstance().queryAllOriMedicineDoc(null);
			medicines = medicineResult.getDocuments();
			for (Document medicine : medicines) {
				String id = medicine.getId();
				medicineMap.put(id, medicine);
			}
		} catch (SearchException e) {
			logger.error("读取医药文档失败，原因："+e.getMessage());
		}
		return medicineMap;
	}
	
	/**
	 * Same id map as getAllOriMedicineMap but from queryAllMedicineDoc; getShowDisease uses it for
	 * any type other than 0.
	 */
	public Map<String,Document> getAllMedicineMap(){
		SearchResult medicineResult = null;
		Map<String,Document> medicineMap = new HashMap<String, Document>();
		List<Document> medicines = null;
		try {
			medicineResult = IndexSearchClient.getInstance().queryAllMedicineDoc(null);
			medicines = medicineResult.getDocuments();
			for (Document medicine : medicines) {
				String id = medicine.getId();
				medicineMap.put(id, medicine);
			}
		} catch (SearchException e) {
			logger.error("读取医药文档失败，原因："+e.getMessage());
		}
		return medicineMap;
	}
	
	public Disease getOriShowDisease(String id){
		Disease disease = getShowDisease(id, 0);
		return disease;
	}
	
	public Disease getShowDisease(String id){
		Disease disease = getShowDisease(id, 1);
		return disease;
	}
	
	/**
	 * Type 0 reads the "Ori" medicine map and disease query; every other value, 1 included, reads
	 * the other pair. The chosen medicine map is loaded before the disease query.
	 */
	public Disease getShowDisease(String id,int type){
		Map<String,Document> medicineMap = null;
		if(type == 0){
			medicineMap = getAllOriMedicineMap();
		}else{
			medicineMap = getAllMedicineMap();
		}
		Disease disease = null;
		try {
			if(type == 0){
				disease = IndexSearchClient.getInstance().queryOriDiseaseDocById(id);
			}else{
				disease = IndexSearchClient.getInstance().queryDiseaseDocById(id);
			}
			
			// Each of the five id lists follows the same rule: a null list is left unchanged,
			// otherwise ids are replaced by the "zh" labels of documents found in the medicine map
			// and unknown ids are dropped.
			List<String> examines = disease.getExamines();
			List<String> examineNames = new ArrayList<String>();
			if(examines != null){
				for (String examineId : examines) {
					Document examine = medicineMap.get(examineId);
					if(examine != null){
						String examineName = examine.getPref("zh");
						examineNames.add(examineName);
					}
				}
				disease.setExamines(examineNames);
			}
			
			List<String> operations = disease.getOperations();
			List<String> operationNames = new ArrayList<String>();
			if(operations != null){
				for (String operationId : operations) {
					Document operation = medicineMap.get(operationId);
					if(operation != null){
						String operationName = operation.getPref("zh");
						operationNames.add(operationName);
					}
				}
				disease.setOperations(operationNames);
			}
			
			List<String> semiotics = disease.getSemiotics();
			List<String> semioticNames = new ArrayList<String>();
			if(semiotics != null){
				for (String semioticId : semiotics) {
					Document semiotic = medicineMap.get(semioticId);
					if(semiotic != null){
						String semioticName = semiotic.getPref("zh");
						semioticNames.add(semioticName);
					}
				}
				disease.setSemiotics(semioticNames);
			}
			
			List<String> medicines = disease.getMedicines();
			List<String> medicineNames = new ArrayList<String>();
			if(medicines != null){
				for (String medicineId : medicines) {
					Document medicine = medicineMap.get(medicineId);
					if(medicine != null){
						String medicineName = medicine.getPref("zh");
						medicineNames.add(medicineName);
					}
				}
				disease.setMedicines(medicineNames);
			}
			
			// Related ids are resolved against the medicine map, not the concept map, so related
			// concepts that appear only in the concept index are dropped.
			List<String> relateds = disease.getRelateds();
			List<String> relatedNames = new ArrayList<String>();
			if(relateds != null){
				for (String relatedId : relateds) {
					Document relatedConcept = medicineMap.get(relatedId);
					if(relatedConcept != null){
						String relatedName = relatedConcept.getPref("zh");
						relatedNames.add(relatedName);
					}
				}
				disease.setRelateds(relatedNames);
			}
		} catch (SearchException e) {
			e.printStackTrace();
		}
		return disease;
	}
	
	/**
	 * Runs getOriShowDisease for one fixed disease id and discards the result.
	 */
	public static void main(String[] args) {
		getInstance().getOriShowDisease("http://kb.example/resource/disease-18205195-c83b-4b5a-a309-0baf2a9b9113");
	}
}
