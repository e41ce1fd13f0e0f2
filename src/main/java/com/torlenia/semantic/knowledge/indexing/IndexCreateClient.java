/*
 * Builds one Solr input document per call from the fields it is given and sends it to one of
 * several Solr cores. Each createIndex overload, and createOriIndex, picks its own core: the
 * concept core, the mark core, the question core (whose address IndexSearchClient holds), the
 * original-entity core or the medicine core. The core addresses are static fields read at the time
 * of each call, so a setter call changes the target for every later call through the shared
 * instance. Every method returns without contacting Solr when uuid is blank. Otherwise it opens a
 * fresh HTTP client, then adds, commits and optimizes, and shuts the client down in a finally
 * block.
 */
package com.torlenia.semantic.knowledge.indexing;

import com.torlenia.semantic.exception.SearchException;
import com.torlenia.semantic.skos.util.DateUtil;

import java.io.IOException;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.solr.client.solrj.SolrServer;
import org.apache.solr.client.solrj.SolrServerException;
import org.apache.solr.client.solrj.impl.HttpSolrServer;
import org.apache.solr.common.SolrInputDocument;

/**
 * 类描述:索引创建客户端
 **/

public class IndexCreateClient {
	
	/**
	 * Used for debug output of xPaths and relation pairs, and for the error logged when
	 * modified_time cannot be parsed.
	 */
	private static Logger logger=Logger.getLogger(IndexCreateClient.class.getName());
	/**
	 * 定义创建时向solr服务提交请求的http地址
	 */
	private static String solrKWLUrl="http://10.130.29.26:9001/solr/core0"; 
	/**
	 * 定义创建时向solr服务提交请求的http地址
	 */
	private static String solrMarkUrl="http://10.130.29.26:9001/solr/core2"; 
	
	/**
	 * 定义创建时向solr服务提交请求的http地址
	 */
	private static String solrOriMedicineUrl="http://localhost:9001/solr/core3"; 
	
	/**
	 * 定义创建时向solr服务提交请求的http地址
	 */
	private static String solrMedicineUrl="http://localhost:9001/solr/core4"; 
	
	/**
	 * Holder方式的单子模式，保证实例只能创建一个
	 * 可以保证线程安全
	 */
	private static class IndexCreateClientHolder{
	   /**
	    * The JVM initializes this holder class only on first access, and class initialization runs
	    * once, so a single instance is created lazily.
	    */
	   static IndexCreateClient instance=new IndexCreateClient();
	}
	/**
	 * 创建唯一实例
	 */
	public static IndexCreateClient buildSingleton(){
	   // Returns the same holder instance as getInstance; nothing new is built here.
	   return IndexCreateClientHolder.instance;
	}
	
	/**
	 * 获取唯一实例
	 */
	public static IndexCreateClient getInstance(){
	  
	   return IndexCreateClientHolder.instance;
	}
	
	/**
	 * 设置solr服务请求的http地址
	 * @param solrKWLUrl
	 */
	public void setSolrKWLUrl(String solrKWLUrl){
	   // The field is static, so although it is written through this, the new address is shared by
	   // every caller and used by the next concept-index call.
	   this.solrKWLUrl=solrKWLUrl;
	}
	/**
	 * Static, so callers can read the current concept core address, including one set through the
	 * instance setter, without the instance.
	 */
	public static String getSolrKWLUrl(){
	   return solrKWLUrl;
	}
	public void setSolrMarkUrl(String solrMarkUrl){
		   this.solrMarkUrl=solrMarkUrl;
		}
	public static String getSolrMarkUrl(){
	   return solrMarkUrl;
	}
	
	public void setSolrMedicineUrl(String solrMedicineUrl){
		   this.solrMedicineUrl=solrMedicineUrl;
	}
	/**
	 * Static getter for the address the medicine-core createIndex overload reads on each call.
	 */
	public static String getSolrMedicineUrl(){
	   return solrMedicineUrl;
	}
	/**
	 * 创建索引，将传递过来的字段生成索引存储到Solr服务
	 * @param uuid
	 * @param prefs
	 * @param alts
	 * @param broaders
	 * @param narrowers
	 * @param relateds
	 * @param keywords
	 * @param domains
	 * @param comment
	 * @throws SearchException 
	 */
	public void createIndex(
			String uuid,
			Map<String,String> prefs, Map<String,String> alts ,
			List<String> broaders,  List<String> narrowers,	Map<String,String> relateds,
			List<String> keywords, List<String> domains, String comment, List<String> xPaths, String modified_time)
		throws SearchException {
		// Null, empty and whitespace-only ids all count as blank; uuid is the document's unique
		// key, so no document is sent without it.
		if(StringUtils.isBlank(uuid))
			return;
		// A new client is built per call against whatever address the static field holds now, and
		// it is released in the finally block below.
		SolrServer solr=new HttpSolrServer(solrKWLUrl);
		//新建文档对象
		SolrInputDocument doc = new SolrInputDocument();
		//新增的索引文档唯一标志
		doc.addField("uuid", uuid);
		// Only the keys "zh", "en" and "py" are read, giving pref_zh, pref_en and pref_py; the
		// Chinese label is also copied into name. Missing or blank values add no field.
		if(prefs!=null){
			if(StringUtils.isNotBlank(prefs.get("zh"))){
			    doc.addField("pref_zh", prefs.get("zh"));
			    doc.addField("name", prefs.get("zh"));
			}
			if(StringUtils.isNotBlank(prefs.get("en"))){
			    doc.addField("pref_en", prefs.get("en"));
			}
			if(StringUtils.isNotBlank(prefs.get("py"))){
			    doc.addField("pref_py", prefs.get("py"));
			}
		}
		if(alts!=null){
			if(StringUtils.isNotBlank(alts.get("zh"))){
			    doc.addField("alt_zh", alts.get("zh"));
			}
			if(StringUtils.isNotBlank(alts.get("en"))){
			    doc.addField("alt_en", alts.get("en"));
			}
			if(StringUtils.isNotBlank(alts.get("py"))){
			    doc.addField("alt_py", alts.get("py"));
			}
		}
		// Each list element becomes one more value of a multi-valued field, in list order. A null
		// or empty list adds nothing.
		if(broaders!=null){
			for (String broader : broaders) {
				doc.addField("broader", broader);
			}
		}
		if(narrowers!=null){
			for (String narrower : narrowers) {
				doc.addField("narrower", narrower);
			}
		}
		// Keys are related node ids and values are the relation kind, which becomes the field
		// name. For example, {"a1"→"related", "b2"→"related"} adds two values under field related.
		// Since keys are unique, one id maps to only one kind.
		if(relateds!=null){
			Set<Entry<String, String>> relateds_set = relateds.entrySet();
			for (Iterator<Entry<String, String>> it = relateds_set.iterator(); it.hasNext();) {
				Map.Entry<String,String> relatedEntry = it.next();
				String related=relatedEntry.getKey();//关联节点的UUID
				String kind=relatedEntry.getValue();//关系类型，作为字段名
				doc.addField(kind, related);		
			}
		}
		if(domains!=null){
			for (String domain : domains) {
				doc.addField("domain", domain);
			}
		}
		logger.debug("xPaths=================================" + xPaths);
		if(xPaths!=null)
			for (String xPath : xPaths) {
				doc.addField("xPath", xPath);
			}
		if(keywords!=null)
			for (String keyword : keywords) {
				doc.addField("keyword", keyword);
			}
		if(StringUtils.isNotBlank(comment)){
		    doc.addField("comment",comment);
		}
		try {
			// The parsed time is written in Solr's date layout, yyyy-MM-dd'T'HH:mm:ss'Z'. On a
			// ParseException only an error is logged, and the document is still indexed without
			// createTime.
			if(StringUtils.isNotBlank(modified_time)){
				String modified_date = DateUtil.getDateTime(DateUtil.parseTime(modified_time),"yyyy-MM-dd'T'HH:mm:ss'Z'");
				doc.addField("createTime",modified_date);
			}
		} catch (ParseException e1) {
			logger.error("更新时间格式错误，" + e1.getMessage());
		}
		
		try   {
		   // add sends the document, commit makes it visible to searches, and optimize merges
		   // index segments. All three run for every single document.
		   solr.add(doc);
		   solr.commit();
		   solr.optimize();
	    }catch (SolrServerException e) {
	    		throw new SearchException("创建索引异常，搜索服务异常，异常["+e.getMessage()+"]");
	    }catch (IOException e) {
	    		throw new SearchException("创建索引异常，通讯异常，异常["+e.getMessage()+"]");
	    } finally {
	    	// Runs on success and on failure, so the per-call client is released either way.
	    	solr.shutdown();
	    }
	}
	
	/**
	 * Indexes one marked span into the mark core. The field names match MarkDetail's properties,
	 * with uuid standing for its id.
	 */
	public void createIndex(String uuid,String name,String selectedText,
			String entityLabel,String entityReference,String extractedFrom,String domain,
			int start,int end,int eType,int wType,String sentence)throws SearchException{
		if(StringUtils.isBlank(uuid))
			return;
		SolrServer solr=new HttpSolrServer(solrMarkUrl);
		//新建文档对象
		SolrInputDocument doc = new SolrInputDocument();
		//新增的索引文档唯一标志
		doc.addField("uuid", uuid);
		if(StringUtils.isNotBlank(name)){
			doc.addField("name", name);
		}
		if(StringUtils.isNotBlank(selectedText)){
			doc.addField("selectedText", selectedText);
		}
		if(StringUtils.isNotBlank(entityLabel)){
			doc.addField("entityLabel", entityLabel);
		}
		if(StringUtils.isNotBlank(entityReference)){
			doc.addField("entityReference", entityReference);
		}
		if(StringUtils.isNotBlank(extractedFrom)){
			doc.addField("extractedFrom", extractedFrom);
		}
		if(StringUtils.isNotBlank(domain)){
			doc.addField("domain", domain);
		}
		// Primitive ints cannot be null, so start, end, eType and wType are always written, and 0
		// is indexed as 0.
		doc.addField("start", start);
		doc.addField("end", end);
		doc.addField("eType", eType);
		doc.addField("wType", wType);
		if(StringUtils.isNotBlank(sentence)){
			doc.addField("sentence", sentence);
		}
		try {
			solr.add(doc);
			solr.commit();
			solr.optimize();
		} catch (SolrServerException e) {
			throw new SearchException("创建索引异常，搜索服务异常，异常["+e.getMessage()+"]");
		} catch (IOException e) {
			throw new SearchException("创建索引异常，通讯异常，异常["+e.getMessage()+"]");
		} finally {
			solr.shutdown();
		}
	}
	
	public void createIndex(String uuid,String name,int qsType,List<String> contents,
			List<String> domains,List<String> contexts,List<String> contains,
			String isPartOf,List<String> relateds)throws SearchException{
		if(StringUtils.isBlank(uuid))
			return;
		// This core's address is held by IndexSearchClient rather than by a field of this class.
		SolrServer solr=new HttpSolrServer(IndexSearchClient.getSolrQuestionUrl());
		//新建文档对象
		SolrInputDocument doc = new SolrInputDocument();
		//新增的索引文档唯一标志
		doc.addField("uuid", uuid);
		if(StringUtils.isNotBlank(name)){
			doc.addField("name", name);
		}
		// qsType is always written, whatever its value.
		doc.addField("qsType", qsType);
		if(contents!=null){
			for (String content : contents) {
				doc.addField("content", content);
			}
		}
		if(domains!=null){
			for (String domain : domains) {
				doc.addField("domain", domain);
			}
		}
		if(contexts!=null){
			for (String context : contexts) {
				doc.addField("context", context);
			}
		}
		if(contains!=null){
			for (String contain : contains) {
				doc.addField("contain", contain);
			}
		}
		if(StringUtils.isNotBlank(isPartOf)){
			doc.addField("isPartOf", isPartOf);
		}
		// Here relateds is a plain list stored entirely under field related, unlike the map form
		// in the other overloads, where the value names the field.
		if(relateds!=null){
			for (String related : relateds) {
				doc.addField("related", related);
			}
		}
		
		try {
			solr.add(doc);
			solr.commit();
			solr.optimize();
		} catch (SolrServerException e) {
			throw new SearchException("创建索引异常，搜索服务异常，异常["+e.getMessage()+"]");
		} catch (IOException e) {
			throw new SearchException("创建索引异常，通讯异常，异常["+e.getMessage()+"]");
		} finally {
			solr.shutdown();
		}
	}
	
	/**
	 * 创建原始实体索引
	 * @param uuid
	 * @param prefs
	 * @param type
	 * @param domains
	 * @param keywords
	 * @param comment
	 * @param relateds
	 * @param indication
	 * @param principle
	 * @param sideEffect
	 * @param restriction
	 * @param step
	 * @param notice
	 * @param cause
	 * @param treatment
	 * @param medicineIds
	 * @param clinicalFeature
	 * @param text
	 * @param examineIds
	 * @param operationIds
	 * @param semioticIds
	 * @throws SearchException
	 */
	public void createOriIndex(
			String uuid,
			Map<String,String> prefs, int type,
			List<String> domains,  List<String> keywords,String comment,Map<String,String> relateds,
			String indication,  String principle, String sideEffect,String restriction,
			String step, String notice, String cause, String treatment, 
			List<String> medicineIds, String clinicalFeature, String text,
			List<String> examineIds,List<String> operationIds,List<String> semioticIds)
		throws SearchException {
		// prefs must not be null in this method: it is dereferenced without a check.
		if(StringUtils.isBlank(uuid))
			return;
		SolrServer solr=new HttpSolrServer(solrOriMedicineUrl);
		//新建文档对象
		SolrInputDocument doc = new SolrInputDocument();
		//新增的索引文档唯一标志
		doc.addField("uuid", uuid);
		// Only the Chinese label is used, as both pref_zh and name; any en or py entries are
		// ignored.
		if(StringUtils.isNotBlank(prefs.get("zh"))){
		    doc.addField("pref_zh", prefs.get("zh"));
		    doc.addField("name", prefs.get("zh"));
		}
		doc.addField("type", type);
		if(domains!=null){
			for (String domain : domains) {
				doc.addField("domain", domain);
			}
		}
		if(keywords!=null)
			for (String keyword : keywords) {
				doc.addField("keyword", keyword);
			}
		if(StringUtils.isNotBlank(comment)){
			doc.addField("comment", comment);
		}
		// Same id→kind mapping as in the concept overload, with each pair also logged at debug
		// level.
		if(relateds!=null){
			Set<Entry<String, String>> relateds_set = relateds.entrySet();
			for (Iterator<Entry<String, String>> it = relateds_set.iterator(); it.hasNext();) {
				Map.Entry<String,String> relatedEntry = it.next();
				String related=relatedEntry.getKey();//关联节点的id
				String kind=relatedEntry.getValue();//关系类型，作为字段名
				logger.debug("related========================================================" + related);
				logger.debug("kind========================================================" + kind);
				doc.addField(kind, related);		
			}
		}
		
		// Each free-text attribute is added under its own field only when it is not blank.
		if(StringUtils.isNotBlank(indication)){
			doc.addField("indication", indication);
		}
		if(StringUtils.isNotBlank(principle)){
			doc.addField("principle", principle);
		}
		if(StringUtils.isNotBlank(sideEffect)){
			doc.addField("sideEffect", sideEffect);
		}
		if(StringUtils.isNotBlank(restriction)){
			doc.addField("restriction", restriction);
		}
		if(StringUtils.isNotBlank(step)){
			doc.addField("step", step);
		}
		if(StringUtils.isNotBlank(notice)){
			doc.addField("notice", notice);
		}
		if(StringUtils.isNotBlank(cause)){
			doc.addField("cause", cause);
		}
		if(StringUtils.isNotBlank(treatment)){
			doc.addField("treatment", treatment);
		}
		// Id lists go into multi-valued fields with singular names: medicine, examine, operation
		// and semiotic.
		if(medicineIds!=null){
			for (String medicineId : medicineIds) {
				doc.addField("medicine", medicineId);
			}
		}
		if(StringUtils.isNotBlank(clinicalFeature)){
			doc.addField("clinicalFeature", clinicalFeature);
		}
		// The body text is stored in the field named content.
		if(StringUtils.isNotBlank(text)){
			doc.addField("content", text);
		}
		if(examineIds!=null){
			for (String examineId : examineIds) {
				doc.addField("examine", examineId);
			}
		}
		if(operationIds!=null){
			for (String operationId : operationIds) {
				doc.addField("operation", operationId);
			}
		}
		if(semioticIds!=null){
			for (String semioticId : semioticIds) {
				doc.addField("semiotic", semioticId);
			}
		}
		// Same add, commit and optimize sequence, with both failure kinds wrapped in
		// SearchException.
		try   {
		   solr.add(doc);
		   solr.commit();
		   solr.optimize();
		   
	    }catch (SolrServerException e) {
	    		throw new SearchException("创建索引异常，搜索服务异常，异常["+e.getMessage()+"]");
	    }catch (IOException e) {
	    		throw new SearchException("创建索引异常，通讯异常，异常["+e.getMessage()+"]");
	    } finally {
	    	solr.shutdown();
	    }
	}
	
	/**
	 * 创建主实体索引
	 * @param uuid
	 * @param prefs
	 * @param type
	 * @param domains
	 * @param keywords
	 * @param comment
	 * @param relateds
	 * @param indication
	 * @param principle
	 * @param sideEffect
	 * @param restriction
	 * @param step
	 * @param notice
	 * @param cause
	 * @param treatment
	 * @param medicineIds
	 * @param clinicalFeature
	 * @param text
	 * @param examineIds
	 * @param operationIds
	 * @param semioticIds
	 * @throws SearchException
	 */
	public void createIndex(
			String uuid,
			Map<String,String> prefs, int type,
			List<String> domains,  List<String> keywords,String comment,Map<String,String> relateds,
			String indication,  String principle, String sideEffect,String restriction,
			String step, String notice, String cause, String treatment, 
			List<String> medicineIds, String clinicalFeature, String text,
			List<String> examineIds,List<String> operationIds,List<String> semioticIds)
		throws SearchException {
		// prefs must not be null here either. The field mapping matches createOriIndex; only the
		// target core differs, and no relation pairs are logged.
		if(StringUtils.isBlank(uuid))
			return;
		SolrServer solr=new HttpSolrServer(solrMedicineUrl);
		//新建文档对象
		SolrInputDocument doc = new SolrInputDocument();
		//新增的索引文档唯一标志
		doc.addField("uuid", uuid);
		if(StringUtils.isNotBlank(prefs.get("zh"))){
		    doc.addField("pref_zh", prefs.get("zh"));
		    doc.addField("name", prefs.get("zh"));
		}
		doc.addField("type", type);
		if(domains!=null){
			for (String domain : domains) {
				doc.addField("domain", domain);
			}
		}
		if(keywords!=null)
			for (String keyword : keywords) {
				doc.addField("keyword", keyword);
			}
		if(StringUtils.isNotBlank(comment)){
			doc.addField("comment", comment);
		}
		if(relateds!=null){
			Set<Entry<String, String>> relateds_set = relateds.entrySet();
			for (Iterator<Entry<String, String>> it = relateds_set.iterator(); it.hasNext();) {
				Map.Entry<String,String> relatedEntry = it.next();
				String related=relatedEntry.getKey();//关联节点的id
				String kind=relatedEntry.getValue();//关系类型，作为字段名
				doc.addField(kind, related);		
			}
		}
		
		if(StringUtils.isNotBlank(indication)){
			doc.addField("indication", indication);
		}
		if(StringUtils.isNotBlank(principle)){
			doc.addField("principle", principle);
		}
		if(StringUtils.isNotBlank(sideEffect)){
			doc.addField("sideEffect", sideEffect);
		}
		if(StringUtils.isNotBlank(restriction)){
			doc.addField("restriction", restriction);
		}
		if(StringUtils.isNotBlank(step)){
			doc.addField("step", step);
		}
		if(StringUtils.isNotBlank(notice)){
			doc.addField("notice", notice);
		}
		if(StringUtils.isNotBlank(cause)){
			doc.addField("cause", cause);
		}
		if(StringUtils.isNotBlank(treatment)){
			doc.addField("treatment", treatment);
		}
		if(medicineIds!=null){
			for (String medicineId : medicineIds) {
				doc.addField("medicine", medicineId);
			}
		}
		if(StringUtils.isNotBlank(clinicalFeature)){
			doc.addField("clinicalFeature", clinicalFeature);
		}
		if(StringUtils.isNotBlank(text)){
			doc.addField("content", text);
		}
		// Null lists are skipped and each id adds one value under its field.
		if(examineIds!=null){
			for (String examineId : examineIds) {
				doc.addField("examine", examineId);
			}
		}
		if(operationIds!=null){
			for (String operationId : operationIds) {
				doc.addField("operation", operationId);
			}
		}
		if(semioticIds!=null){
			for (String semioticId : semioticIds) {
				doc.addField("semiotic", semioticId);
			}
		}
		// Runs the same add, commit and optimize sequence, then closes the client in finally.
		try {
			solr.add(doc);
			solr.commit();
			solr.optimize();
			
		} catch (SolrServerException e) {
				throw new SearchException("创建索引异常，搜索服务异常，异常["+e.getMessage()+"]");
		} catch (IOException e) {
				throw new SearchException("创建索引异常，通讯异常，异常["+e.getMessage()+"]");
		} finally {
			solr.shutdown();
		}
	}
}
