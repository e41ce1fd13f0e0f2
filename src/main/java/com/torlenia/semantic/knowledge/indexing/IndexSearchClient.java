/*
 * Runs searches against several Solr cores over HTTP and turns the hits into the program's own
 * result objects: term documents with preferred and alternative labels, marks, questions and
 * disease records. Each public query method follows the same path. It builds a fresh
 * HttpSolrServer from one of the static URL fields, sets the query string and paging parameters,
 * runs the query, shuts the server down in a finally block, then passes the response to the
 * matching parse method. Core URLs and the domain-detail service URL are static, so a setter call
 * on the shared instance changes them for all later queries. Parsing term documents also makes one
 * HTTP call to the domain-detail service for each domain value that begins with "urn".
 */
package com.torlenia.semantic.knowledge.indexing;

import com.torlenia.semantic.exception.SearchException;
import com.torlenia.semantic.ontology.model.Domain;
import com.torlenia.semantic.util.HttpClientUtil;
import com.google.gson.Gson;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.SolrServer;
import org.apache.solr.client.solrj.SolrServerException;
import org.apache.solr.client.solrj.impl.HttpSolrServer;
import org.apache.solr.client.solrj.response.QueryResponse;
import org.apache.solr.client.solrj.util.ClientUtils;
import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.SolrDocumentList;

/**
 * The shared instance comes from the nested holder. Each query reads its target URL from the
 * static fields at the moment it runs, so no per-call state is kept between queries.
 */
public class IndexSearchClient {
	private static Logger logger = Logger.getLogger(IndexSearchClient.class.getName());

	/**
	 * Solr core URLs, one per kind of document. Each query method reads its field afresh when it
	 * builds its server, so a value set through a setter applies to the next query.
	 */
	private static String solrKWLUrl = "http://10.130.29.26:9001/solr/core0";// 术语
	private static String solrMarkUrl = "http://10.130.29.26:9001/solr/core2";// 标记
	private static String solrQuestionUrl ="http://localhost:9001/solr/core3";// 问答题
	private static String solrOriMedicineUrl = "http://10.130.29.26:9001/solr/core3";// 中医疾病
	private static String solrMedicineUrl = "http://10.130.29.26:9001/solr/core4";// 中医疾病

	/**
	 * Base URL of the domain-detail service; getNodeId appends a raw domain id to it, so the value
	 * must end exactly where the id begins.
	 */
	private static String domainDetailUrl = "http://10.130.29.42:8080/semantic_index_server/ontologyDetailQuery/domain?id=";

	/**
	 * Holder idiom: the JVM initialises this nested class, and so creates the instance, once, on
	 * the first call to buildSingleton or getInstance.
	 */
	private static class IndexSearchClientHolder {
        static IndexSearchClient instance = new IndexSearchClient();
    }
	
	/**
	 * Returns the same shared instance as getInstance; both read the holder field.
	 */
	public static IndexSearchClient buildSingleton(){
		return IndexSearchClientHolder.instance;
	}

	public static IndexSearchClient getInstance() {
		return IndexSearchClientHolder.instance;
	}

	/**
	 * Writes a static field through an instance method, so the change is seen by every user of the
	 * singleton and by any other instance.
	 */
	public void setSolrKWLUrl(String solrKWLUrl) {
		IndexSearchClient.solrKWLUrl = solrKWLUrl;
	}

	public static String getSolrKWLUrl() {
		return solrKWLUrl;
	}
	
	public void setSolrMarkUrl(String solrMarkUrl) {
		IndexSearchClient.solrMarkUrl = solrMarkUrl;
	}

	public static String getSolrMarkUrl() {
		return solrMarkUrl;
	}
	
	
	public void setSolrQuestionUrl(String solrQuestionUrl) {
		IndexSearchClient.solrQuestionUrl = solrQuestionUrl;
	}

	public static String getSolrQuestionUrl() {
		return solrQuestionUrl;
	}
	
	

	public void setSolrMedicineUrl(String solrMedicineUrl) {
		IndexSearchClient.solrMedicineUrl = solrMedicineUrl;
	}

	public static String getSolrMedicineUrl() {
		return solrMedicineUrl;
	}

	public void setSolrOriMedicineUrl(String solrOriMedicineUrl) {
		IndexSearchClient.solrOriMedicineUrl = solrOriMedicineUrl;
	}

	public void setDomainDetailUrl(String domainDetailUrl) {
		IndexSearchClient.domainDetailUrl = domainDetailUrl;
	}

	/**
	 * <p>Description:按照术语名称获取匹配的所有术语（可限定某一节点下）</p>
	 * @param content:术语名称
	 * @param field：全部字段，*
	 * @param start 
	 * @param maxrow
	 * @param xpath:节点路径
	 * @return
	 * @throws SearchException
	 */
	public SearchResult query(String content, String field, int start, int maxrow, String xpath) throws SearchException {
		// Searches the term core. With content given, it matches documents whose pref_zh or alt_zh
		// contains the text anywhere, optionally limited to xPath values starting with the escaped
		// xpath; with content blank, it filters on the xpath prefix alone. Example: content "a:b"
		// and xpath "X" give (pref_zh:*a\:b* OR alt_zh:*a\:b*) AND xPath:X*.
		SolrServer server = new HttpSolrServer(solrKWLUrl);
		SolrQuery query = new SolrQuery();

		// hl.fl defaults to every field when no field list is given; field only steers
		// highlighting, while fl always returns all stored fields.
		String hlField = "*";
		if (StringUtils.isNotBlank(field)) {
			hlField = field;
		}
		
		String queryStr = "*:*";
		if (StringUtils.isNotBlank(content)) {
			String term = escapeTerm(content);
			queryStr = "(pref_zh:*" + term + "* OR alt_zh:*" + term + "*)";
			if (StringUtils.isNotBlank(xpath)) {
				queryStr += " AND xPath:" + escapeTerm(xpath) + "*";
			}

		} else {
			queryStr = " xPath:" + escapeTerm(xpath) + "*";
		}
		query.setQuery(queryStr);
		query.setParam("fl", "*");
		query.setParam("hl.fl", hlField);
		// A negative start leaves paging to the server defaults; start 0 with maxrow 10 asks for
		// the first ten hits.
		if (start > -1) {
			query.setParam("start", String.valueOf(start));
			query.setParam("rows", String.valueOf(maxrow));
		}

		QueryResponse res = null;
		try {
			// Only SolrServerException is wrapped into SearchException with its message. The
			// finally block shuts the per-call server down whether the query succeeds or throws.
			res = server.query(query);
		} catch (SolrServerException e) {
			throw new SearchException("搜索异常，搜索服务异常，异常[" + e.getMessage() + "]");
		} finally {
			server.shutdown();
		}
		// parseQueryResponse issues one domain-detail HTTP call per urn-prefixed domain value in
		// each hit, so a large page costs as many extra requests.
		SearchResult searchResult = parseQueryResponse(res);
		return searchResult;
	}

	/**
	 * 
	 * <p>Description:按照name字段查询术语</p>
	 * @param content:名称
	 * @param field：*
	 * @param start:
	 * @param maxrow
	 * @return
	 * @throws SearchException
	 */
	public SearchResult queryShowDocs(String content, String field, int start, int maxrow) throws SearchException {
		// Blank content or a blank field returns null rather than an empty result, so callers must
		// check for null.
		if (StringUtils.isBlank(content) || StringUtils.isBlank(field)) {
			return null;
		}
		SolrServer server = new HttpSolrServer(solrKWLUrl);
		SolrQuery query = new SolrQuery();

		String hlField = field;
		// This is an exact match on the name field; unlike query, the escaped content is not
		// wrapped in wildcards.
		String queryStr = "name:" + escapeTerm(content);
		query.setQuery(queryStr);
		query.setParam("fl", "*");
		query.setParam("hl.fl", hlField);
		if (start > -1) {
			query.setParam("start", String.valueOf(start));
			query.setParam("rows", String.valueOf(maxrow));
		}

		QueryResponse res = null;
		try {
			res = server.query(query);
		} catch (SolrServerException e) {
			throw new SearchException("搜索异常，搜索服务异常，异常[" + e.getMessage() + "]");
		} finally {
			server.shutdown();
		}
		SearchResult searchResult = parseQueryResponse(res);
		return searchResult;
	}

	/**
	 * 
	 * <p>Description:查询某域下的全部术语，domainId为空时查询全部</p>
	 * @param domainId:域id
	 * @return
	 * @throws SearchException
	 */
	public SearchResult queryAllDoc(String domainId) throws SearchException {
		// A blank domainId selects every document; otherwise the query matches the escaped value
		// against the domain field.
		SolrServer server = new HttpSolrServer(solrKWLUrl);
		SolrQuery query = new SolrQuery();
		String queryStr = "*:*";
		if (StringUtils.isNotBlank(domainId)) {
			domainId = escapeTerm(domainId);
			queryStr = "domain:" + domainId;
		}
		logger.debug("queryStr====================" + queryStr);

		query.setQuery(queryStr);
		query.setParam("start", "0");
		// Uses a fixed window from row 0 of at most 10000 documents. Hits beyond that count toward
		// totleRow but are not returned.
		query.setParam("rows", "10000");

		QueryResponse res = null;
		try {
			res = server.query(query);
		} catch (SolrServerException e) {
			throw new SearchException("搜索异常，搜索服务异常，异常[" + e.getMessage() + "]");
		} finally {
			server.shutdown();
		}
		SearchResult searchResult = parseQueryResponse(res);
		return searchResult;
	}

	/**
	 * 
	 * <p>Description:获取全部标记的词</p>
	 * @return
	 * @throws SearchException
	 */
	public SearchResultMark queryAllMarkDoc() throws SearchException {
		SolrServer server = new HttpSolrServer(solrMarkUrl);
		SolrQuery query = new SolrQuery();
		query.setQuery("*:*");
		query.setParam("start", "0");
		// At most 1000 mark documents are fetched, while totleRow in the result still reports the
		// full match count.
		query.setParam("rows", "1000");

		QueryResponse res = null;
		try {
			res = server.query(query);
		} catch (SolrServerException e) {
			throw new SearchException("搜索异常，搜索服务异常，异常[" + e.getMessage() + "]");
		} finally {
			server.shutdown();
		}
		SearchResultMark searchResultMark = parseMarkQueryResponse(res);
		return searchResultMark;
	}

	/**
	* <p>Description:按照uuid获得标记</p>
	* @param uuid
	* @return
	* @throws SearchException
	 */
	public SearchResultMark queryMarkDocByUuid(String uuid) throws SearchException {
		SolrServer server = new HttpSolrServer(solrMarkUrl);
		SolrQuery query = new SolrQuery();
		// Exact escaped match on uuid. No paging is set, so the server's default row count
		// applies.
		query.setQuery("uuid:" + escapeTerm(uuid));

		QueryResponse res = null;
		try {
			res = server.query(query);
		} catch (SolrServerException e) {
			throw new SearchException("搜索异常，搜索服务异常，异常[" + e.getMessage() + "]");
		} finally {
			server.shutdown();
		}
		SearchResultMark searchResultMark = parseMarkQueryResponse(res);
		return searchResultMark;
	}

	/**
	 * 
	 * <p>Description:按照查询条件查询标记词</p>
	 * @param name:查询条件
	 * @return
	 * @throws SearchException
	 */
	public SearchResultMark queryMarkDocByName(String name) throws SearchException {
		SolrServer server = new HttpSolrServer(solrMarkUrl);
		SolrQuery query = new SolrQuery();
		// name goes into the query unescaped, so the caller passes full Solr query syntax such as
		// field:value, and special characters keep their query meaning.
		query.setQuery(name);

		QueryResponse res = null;
		try {
			res = server.query(query);
		} catch (SolrServerException e) {
			throw new SearchException("搜索异常，搜索服务异常，异常[" + e.getMessage() + "]");
		} finally {
			server.shutdown();
		}
		SearchResultMark searchResultMark = parseMarkQueryResponse(res);
		return searchResultMark;
	}

	/**
	 * 
	 * <p>Description:查询所有的问答题</p>
	 * @param qsType:题目类型，为-1时都查询
	 * @return SearchResultQuestion
	 * @throws SearchException
	 */
	public SearchResultQuestion queryAllQuestionDoc(int qsType) throws SearchException {
		SolrServer server = new HttpSolrServer(solrQuestionUrl);
		SolrQuery query = new SolrQuery();
		String queryStr = "*:*";
		// qsType -1 selects all question types; any other value, for example 2, becomes the filter
		// qsType:2.
		if(qsType!=-1){
			queryStr = "qsType:" + qsType;
		}
		
		query.setQuery(queryStr);
		// Only rows is set, so results start at row 0 and stop at 10000.
		query.setParam("rows", "10000");
		QueryResponse res = null;
		try {
			res = server.query(query);
		} catch (SolrServerException e) {
			throw new SearchException("搜索异常，搜索服务异常，异常[" + e.getMessage() + "]");
		} finally {
			server.shutdown();
		}
		SearchResultQuestion searchResultQuestion = parseQuestionQueryResponse(res);
		return searchResultQuestion;
	}
	/**
	 * 
	 * <p>Description:根据context获得问答题（或者单多选），单个id</p>
	 * @param contextId:context的id
	 * @param qsType:题目类型，为-1时都查询
	 * @return
	 * @throws SearchException
	 */
	public SearchResultQuestion queryQuestionDocByContextId(String contextId,int qsType) throws SearchException {
		SolrServer server = new HttpSolrServer(solrQuestionUrl);
		SolrQuery query = new SolrQuery();
		// The context id is escaped so characters such as ':' match literally; with qsType 1 the
		// query becomes context:<id> AND qsType:1.
		contextId = escapeTerm(contextId);
		
		String queryStr = "context:" + contextId;
		if(qsType!=-1){
			queryStr += " AND qsType:" + qsType;
		}
		query.setQuery(queryStr);
		QueryResponse res = null;
		try {
			res = server.query(query);
		} catch (SolrServerException e) {
			throw new SearchException("搜索异常，搜索服务异常，异常[" + e.getMessage() + "]");
		} finally {
			server.shutdown();
		}
		SearchResultQuestion searchResultQuestion = parseQuestionQueryResponse(res);
		return searchResultQuestion;
	}

	

	/**
	 * 
	 * <p>Description:查询原始的全部中医病名</p>
	 * @param domainId:未使用
	 * @return
	 * @throws SearchException
	 */
	public SearchResult queryAllOriMedicineDoc(String domainId) throws SearchException {
		SolrServer server = new HttpSolrServer(solrOriMedicineUrl);
		SolrQuery query = new SolrQuery();
		String queryStr = "*:*";
		
		query.setQuery(queryStr);
		// Returns up to 10000 documents of this core, parsed as term documents, so disease-only
		// fields such as treatment are not carried over.
		query.setParam("rows", "10000");
		QueryResponse res = null;
		try {
			res = server.query(query);
		} catch (SolrServerException e) {
			throw new SearchException("搜索异常，搜索服务异常，异常[" + e.getMessage() + "]");
		} finally {
			server.shutdown();
		}
		SearchResult searchResult = parseQueryResponse(res);
		return searchResult;
	}
	
	/**
	 * 
	 * <p>Description:查询扩展的全部的中医病名</p>
	 * @param domainId:未使用
	 * @return
	 * @throws SearchException
	 */
	public SearchResult queryAllMedicineDoc(String domainId) throws SearchException {
		SolrServer server = new HttpSolrServer(solrMedicineUrl);
		SolrQuery query = new SolrQuery();
		String queryStr = "*:*";
		
		query.setQuery(queryStr);
		query.setParam("rows", "10000");
		QueryResponse res = null;
		try {
			res = server.query(query);
		} catch (SolrServerException e) {
			throw new SearchException("搜索异常，搜索服务异常，异常[" + e.getMessage() + "]");
		} finally {
			server.shutdown();
		}
		SearchResult searchResult = parseQueryResponse(res);
		return searchResult;
	}
	

	/**
	 * Fetches one disease record by escaped uuid from the core in solrOriMedicineUrl. It returns
	 * null when nothing matches and only the first hit when several do.
	 */
	public Disease queryOriDiseaseDocById(String id) throws SearchException {
		SolrServer server = new HttpSolrServer(solrOriMedicineUrl);
		SolrQuery query = new SolrQuery();
		id = escapeTerm(id);
		String queryStr = "uuid:" + id;
		query.setQuery(queryStr);
		
		QueryResponse res = null;
		try {
			res = server.query(query);
		} catch (SolrServerException e) {
			throw new SearchException("搜索异常，搜索服务异常，异常[" + e.getMessage() + "]");
		} finally {
			server.shutdown();
		}
		Disease disease = parseDiseaseQueryResponse(res);
		return disease;
	}
	
	/**
	 * Same lookup as queryOriDiseaseDocById, but against the core held in solrMedicineUrl.
	 */
	public Disease queryDiseaseDocById(String id) throws SearchException {
		SolrServer server = new HttpSolrServer(solrMedicineUrl);
		SolrQuery query = new SolrQuery();
		id = escapeTerm(id);
		String queryStr = "uuid:" + id;
		query.setQuery(queryStr);
		
		QueryResponse res = null;
		try {
			res = server.query(query);
		} catch (SolrServerException e) {
			throw new SearchException("搜索异常，搜索服务异常，异常[" + e.getMessage() + "]");
		} finally {
			server.shutdown();
		}
		Disease disease = parseDiseaseQueryResponse(res);
		return disease;
	}

	/**
	 * Null passes through as null; any other value has its Solr query metacharacters
	 * backslash-escaped by SolrJ, so "a:b" becomes "a\:b".
	 */
	private static String escapeTerm(String value) {
		return value == null ? null : ClientUtils.escapeQueryChars(value);
	}

	/**
	 * 
	 * <p>
	 * Description:解析查询的术语结果集
	 * </p>
	 * 
	 * @param res
	 * @return
	 */
	private SearchResult parseQueryResponse(QueryResponse res) {
		// Copies paging figures from the result list: numFound as the total, the offset as
		// startRow and the number of documents in this page as maxRow. Each hit becomes a Document
		// whose labels and relation lists come from the multi-valued Solr fields.
		SolrDocumentList docList = res.getResults();
		long totleRow = docList.getNumFound();
		long startRow = docList.getStart();
		// maxRow is the size of this page, for example 10 out of a numFound of 250, not the
		// requested row limit.
		long maxRow = docList.size();
		logger.debug("totleRow======================================" + totleRow);
		logger.debug("startRow======================================" + startRow);
		logger.debug("maxRow======================================" + maxRow);

		SearchResult searchResult = new SearchResult();
		searchResult.setTotleRow(totleRow);
		searchResult.setStartRow(startRow);
		searchResult.setMaxRow(maxRow);

		for (SolrDocument solrDoc : docList) {
			logger.debug(solrDoc);
			Document doc = new Document();
			// The casts assume the schema: uuid and comment are single strings, and the label and
			// relation fields are lists of strings. A field of another shape fails with
			// ClassCastException.
			String id = (String) solrDoc.get("uuid");
			Object type = solrDoc.get("type");
			List<String> pref_zhs = (List<String>)(solrDoc.get("pref_zh"));
			List<String> pref_ens = (List<String>)(solrDoc.get("pref_en"));
			logger.debug(pref_ens);
			List<String> pref_pys = (List<String>)(solrDoc.get("pref_py"));
			List<String> alt_zhs = (List<String>)solrDoc.get("alt_zh");
			List<String> alt_ens = (List<String>)solrDoc.get("alt_en");
			List<String> alt_pys = (List<String>)solrDoc.get("alt_py");
			List<String> broaders = (List<String>)solrDoc.get("broader");
			List<String> narrowers = (List<String>)solrDoc.get("narrower");
			List<String> relateds = (List<String>)solrDoc.get("related");
			List<String> domains = (List<String>)solrDoc.get("domain");
			List<String> keywords = (List<String>)solrDoc.get("keyword");
			String comment = (String)solrDoc.get("comment");
			
			String pref_zh = "";
			// For a multi-valued label, the second value wins whenever there are two or more;
			// otherwise the only value is used. So ["x","y","z"] gives "y", ["x"] gives "x", and
			// null or empty leaves "". The same rule applies to all six labels.
			if (pref_zhs != null && pref_zhs.size() > 0) {
				pref_zh = pref_zhs.get(0);
				if (pref_zhs.size() > 1) {
					pref_zh = pref_zhs.get(1);
				}
			}
			String pref_en = "";
			if (pref_ens != null && pref_ens.size() > 0) {
				pref_en = pref_ens.get(0);
				if (pref_ens.size() > 1) {
					pref_en = pref_ens.get(1);
				}
				logger.debug(pref_en);
			}
			String pref_py = "";
			if (pref_pys != null && pref_pys.size() > 0) {
				pref_py = pref_pys.get(0);
				if (pref_pys.size() > 1) {
					pref_py = pref_pys.get(1);
				}
			}
			
			String alt_zh = "";
			if (alt_zhs != null && alt_zhs.size() > 0) {
				alt_zh = alt_zhs.get(0);
				if (alt_zhs.size() > 1) {
					alt_zh = alt_zhs.get(1);
				}
			}
			String alt_en = "";
			if (alt_ens != null && alt_ens.size() > 0) {
				alt_en = alt_ens.get(0);
				if (alt_ens.size() > 1) {
					alt_en = alt_ens.get(1);
				}
			}
			String alt_py = "";
			if (alt_pys != null && alt_pys.size() > 0) {
				alt_py = alt_pys.get(0);
				if (alt_pys.size() > 1) {
					alt_py = alt_pys.get(1);
				}
			}
			
			String nodeId = "";
			// Each domain value starting with "urn" triggers a getNodeId call. When several values
			// qualify, the node id of the last one is kept.
			if (domains != null) {
				for (String domainId : domains) {
					if (domainId.startsWith("urn")) {
						nodeId = getNodeId(domainId);
					}
				}
			}

			doc.setId(id);
			if (type != null) {
				// type must be stored as an integer; it is set only when present.
				doc.setType((Integer) type);
			}
			
			// Blank labels are not added, so a document carries only the languages that have a
			// value.
			if (StringUtils.isNotBlank(pref_zh)) {
				doc.addPref("zh", pref_zh);
			}
			if (StringUtils.isNotBlank(pref_en)) {
				doc.addPref("en", pref_en);
			}
			if (StringUtils.isNotBlank(pref_py)) {
				doc.addPref("py", pref_py);
			}
			
			if (StringUtils.isNotBlank(alt_zh)) {
				doc.addAlt("zh", alt_zh);
			}
			if (StringUtils.isNotBlank(alt_en)) {
				doc.addAlt("en", alt_en);
			}
			if (StringUtils.isNotBlank(alt_py)) {
				doc.addAlt("py", alt_py);
			}
			// Relation, domain and keyword lists are passed through as returned and may be null
			// when the field is absent.
			doc.setBroaders(broaders);
			doc.setNarrowers(narrowers);
			doc.setRelateds(relateds);
			doc.setDomains(domains);
			
			if(StringUtils.isNotBlank(nodeId)){
				doc.addNodeId(nodeId);
			}
			doc.setKeywords(keywords);
			doc.setComment(comment);

			logger.debug(doc);
			searchResult.addDocument(doc);
		}
		return searchResult;
	}

	/**
	 * 
	 * <p>
	 * Description：解析查询的标记结果集
	 * </p>
	 * 
	 * @param res
	 * @return
	 */
	private SearchResultMark parseMarkQueryResponse(QueryResponse res) {
		// Paging figures match parseQueryResponse, and maxRow counts every returned document,
		// including ones dropped below.
		SolrDocumentList docList = res.getResults();
		long totleRow = docList.getNumFound();
		long startRow = docList.getStart();
		long maxRow = docList.size();

		SearchResultMark searchResultMark = new SearchResultMark();
		searchResultMark.setTotleRow(totleRow);
		searchResultMark.setStartRow(startRow);
		searchResultMark.setMaxRow(maxRow);

		for (SolrDocument solrDoc : docList) {
			MarkDetail markDetail = new MarkDetail();
			String id = (String) solrDoc.get("uuid");
			List<String> names  =  (List<String>) solrDoc.get("name");
			String selectedText = (String) solrDoc.get("selectedText");
			String entityLabel = (String) solrDoc.get("entityLabel");
			String entityReference = (String) solrDoc.get("entityReference");
			String extractedFrom = (String) solrDoc.get("extractedFrom");
			// start and end stay boxed and may be null. eType and wType are unboxed to int, so
			// each mark document is expected to carry both fields, or a NullPointerException ends
			// the parse.
			Integer start = (Integer) solrDoc.get("start");
			Integer end = (Integer) solrDoc.get("end");
			
			String domain = (String) solrDoc.get("domain");
			int eType = (Integer) solrDoc.get("eType");
			int wType = (Integer) solrDoc.get("wType");
			String sentence = (String) solrDoc.get("sentence");
			
			// Uses the same label rule as term parsing: the second name when there are several,
			// otherwise the first.
			String name = "";
			if (names != null && names.size() > 0) {
				name = names.get(0);
				if (names.size() > 1) {
					name = names.get(1);
				}
			}
			markDetail.setId(id);
			if (StringUtils.isNotBlank(name)) {
				markDetail.setName(name);
			}
			
			// Marks without selectedText are left out of the result entirely, so the number of
			// added details can fall below maxRow.
			if(StringUtils.isBlank(selectedText)){
				continue;
			}
			
			if (StringUtils.isNotBlank(selectedText)) {
				markDetail.setSelectedText(selectedText);
			}
			if (StringUtils.isNotBlank(entityLabel)) {
				markDetail.setEntityLabel(entityLabel);
			}
			if (StringUtils.isNotBlank(entityReference)) {
				markDetail.setEntityReference(entityReference);
			}
			if (StringUtils.isNotBlank(extractedFrom)) {
				markDetail.setExtractedFrom(extractedFrom);
			}
			markDetail.setStart(start);
			markDetail.setEnd(end);
			
			markDetail.setDomain(domain);
			markDetail.setEType(eType);
			markDetail.setWType(wType);
			markDetail.setSentence(sentence);
			
			
			searchResultMark.addMarkDetail(markDetail);
		}
		return searchResultMark;
	}

	/**
	 * 
	 * <p>
	 * Description：解析查询的问答题结果集
	 * </p>
	 * 
	 * @param res
	 * @return
	 */
	private SearchResultQuestion parseQuestionQueryResponse(QueryResponse res) {
		// Builds one Question per hit with the same paging figures; the number of content values
		// decides its shape below.
		SolrDocumentList docList = res.getResults();
		long totleRow = docList.getNumFound();
		long startRow = docList.getStart();
		long maxRow = docList.size();

		SearchResultQuestion searchResultQuestion = new SearchResultQuestion();
		searchResultQuestion.setTotleRow(totleRow);
		searchResultQuestion.setStartRow(startRow);
		searchResultQuestion.setMaxRow(maxRow);

		for (SolrDocument solrDoc : docList) {
			Question question = new Question();
			String id = (String) solrDoc.get("uuid");
			List<String> names  =  (List<String>) solrDoc.get("name");
			Integer qsType = (Integer) solrDoc.get("qsType");
			List<String> contents  =  (List<String>) solrDoc.get("content");
			List<String> domains  =  (List<String>) solrDoc.get("domain");
			List<String> contexts  =  (List<String>) solrDoc.get("context");
			List<String> contains  =  (List<String>) solrDoc.get("contain");
			String isPartOf  =   (String) solrDoc.get("isPartOf");
			List<String> relateds  =  (List<String>) solrDoc.get("related");
			
			String name = "";
			if (names != null && names.size() > 0) {
				name = names.get(0);
				if (names.size() > 1) {
					name = names.get(1);
				}
			}
			
			String content = "";
			// Exactly one content value becomes the question's text, while zero or several are
			// stored as the answer list; ["A","B","C"] gives three answers and no text. A missing
			// content field sets neither.
			if (contents != null){
				if(contents.size() == 1){
					content = contents.get(0);
					question.setText(content);
				}else{
					question.setAnswers(contents);
				}
				
			}
			question.setId(id);
			if (StringUtils.isNotBlank(name)) {
				question.setName(name);
			}
			
			question.setQsType(qsType);
			question.setDomains(domains);
			question.setContexts(contexts);
			question.setContains(contains);
			if(StringUtils.isNotBlank(isPartOf)){
				question.setIsPartOf(isPartOf);
			}
			question.setRelateds(relateds);
			
			searchResultQuestion.addQuestion(question);
		}
		return searchResultQuestion;
	}

	
	/**
	 * 解析中医病名，只取第一条结果
	 * @param res
	 * @return
	 */
	private Disease parseDiseaseQueryResponse(QueryResponse res) {
		// A null or empty list gives null. The loop returns during its first pass, so only the
		// first hit is mapped.
		SolrDocumentList docList = res.getResults();
		if (docList == null || docList.size() == 0) {
			return null;
		}
		for (SolrDocument solrDoc : docList) {
			Disease disease = new Disease();
			String id = (String) solrDoc.get("uuid");
			Object type = solrDoc.get("type");
			List<String> pref_zhs = (List<String>)(solrDoc.get("pref_zh"));
			List<String> pref_ens = (List<String>)(solrDoc.get("pref_en"));
			List<String> pref_pys = (List<String>)(solrDoc.get("pref_py"));
			List<String> alt_zhs = (List<String>)solrDoc.get("alt_zh");
			List<String> alt_ens = (List<String>)solrDoc.get("alt_en");
			List<String> alt_pys = (List<String>)solrDoc.get("alt_py");
			List<String> broaders = (List<String>)solrDoc.get("broader");
			List<String> narrowers = (List<String>)solrDoc.get("narrower");
			List<String> relateds = (List<String>)solrDoc.get("related");
			List<String> domains = (List<String>)solrDoc.get("domain");
			List<String> keywords = (List<String>)solrDoc.get("keyword");
			String comment = (String)solrDoc.get("comment");
			// Besides the term fields, this reads single-valued text fields and multi-valued lists
			// for examinations, operations, semiotics and medicines.
			String clinicalFeature = (String)solrDoc.get("clinicalFeature");
			String treatment = (String)solrDoc.get("treatment");
			String content = (String)solrDoc.get("content");
			
			
			String indication = (String)solrDoc.get("indication");
			String principle = (String)solrDoc.get("principle");
			String restriction = (String)solrDoc.get("restriction");
			String sideEffect = (String)solrDoc.get("sideEffect");
			
			List<String> examines = (List<String>)solrDoc.get("examine");
			List<String> operations = (List<String>)solrDoc.get("operation");
			List<String> semiotics = (List<String>)solrDoc.get("semiotic");
			List<String> medicines = (List<String>)solrDoc.get("medicine");
			
			
			// Labels follow the same second-value-wins rule as parseQueryResponse; unlike that
			// method, no node id is looked up for the domains.
			String pref_zh = "";
			if (pref_zhs != null && pref_zhs.size() > 0) {
				pref_zh = pref_zhs.get(0);
				if (pref_zhs.size() > 1) {
					pref_zh = pref_zhs.get(1);
				}
			}
			String pref_en = "";
			if (pref_ens != null && pref_ens.size() > 0) {
				pref_en = pref_ens.get(0);
				if (pref_ens.size() > 1) {
					pref_en = pref_ens.get(1);
				}

			}
			String pref_py = "";
			if (pref_pys != null && pref_pys.size() > 0) {
				pref_py = pref_pys.get(0);
				if (pref_pys.size() > 1) {
					pref_py = pref_pys.get(1);
				}
			}
			
			String alt_zh = "";
			if (alt_zhs != null && alt_zhs.size() > 0) {
				alt_zh = alt_zhs.get(0);
				if (alt_zhs.size() > 1) {
					alt_zh = alt_zhs.get(1);
				}
			}
			String alt_en = "";
			if (alt_ens != null && alt_ens.size() > 0) {
				alt_en = alt_ens.get(0);
				if (alt_ens.size() > 1) {
					alt_en = alt_ens.get(1);
				}
			}
			String alt_py = "";
			if (alt_pys != null && alt_pys.size() > 0) {
				alt_py = alt_pys.get(0);
				if (alt_pys.size() > 1) {
					alt_py = alt_pys.get(1);
				}
			}

			disease.setId(id);
			if (type != null) {
				disease.setType((Integer) type);
			}
			
			if (StringUtils.isNotBlank(pref_zh)) {
				disease.addPref("zh", pref_zh);
			}
			if (StringUtils.isNotBlank(pref_en)) {
				disease.addPref("en", pref_en);
			}
			if (StringUtils.isNotBlank(pref_py)) {
				disease.addPref("py", pref_py);
			}
			
			if (StringUtils.isNotBlank(alt_zh)) {
				disease.addAlt("zh", alt_zh);
			}
			if (StringUtils.isNotBlank(alt_en)) {
				disease.addAlt("en", alt_en);
			}
			if (StringUtils.isNotBlank(alt_py)) {
				disease.addAlt("py", alt_py);
			}
			disease.setBroaders(broaders);
			disease.setNarrowers(narrowers);
			disease.setRelateds(relateds);
			disease.setDomains(domains);
			disease.setKeywords(keywords);
			disease.setComment(comment);
			disease.setClinicalFeature(clinicalFeature);
			// The content field becomes the disease's text. Indication, principle, restriction and
			// side effect are set only when not blank, while treatment and the four lists are set
			// even when null.
			disease.setText(content);
			if(StringUtils.isNotBlank(indication)){
				disease.setIndication(indication);
			}
			if(StringUtils.isNotBlank(principle)){
				disease.setPrinciple(principle);
			}
			if(StringUtils.isNotBlank(restriction)){
				disease.setRestriction(restriction);
			}
			if(StringUtils.isNotBlank(sideEffect)){
				disease.setSideEffect(sideEffect);
			}
			
			disease.setTreatment(treatment);
			disease.setExamines(examines);
			disease.setOperations(operations);
			disease.setSemiotics(semiotics);	
			disease.setMedicines(medicines);
			// Returning here ends the loop after the first document.
			return disease;
		}

		return null;
	}

	/**
	 * 
	 * <p>
	 * Description: 调用域详情服务获取nodeId
	 * </p>
	 * 
	 * @param domainId
	 * @return
	 */
	public static String getNodeId(String domainId) {
		// Builds the service URL by appending domainId without URL-encoding, issues a GET, and
		// maps the JSON body onto Domain with Gson to read its nodeId. parseQueryResponse calls it
		// once per urn domain in each term hit.
		HttpClientUtil http = new HttpClientUtil();
		String url = domainDetailUrl + domainId;
		String resource = http.executeGet(url);
		Gson gson = new Gson();
		Domain domain = gson.fromJson(resource, Domain.class);
		String nodeId = domain.getNodeId();
		// Prints each resolved node id to standard output as well as returning it.
		System.out.println("   *******************   " + nodeId);
		return nodeId;
	}
	
	/**
	 * Manual check: runs a term search with blank content, all fields, the first ten rows and a
	 * sample xpath prefix, then prints the total hit count.
	 */
	public static void main(String[] args) {
		try {
			SearchResult disease =IndexSearchClient.getInstance().query("", "*", 0, 10,"V02,9");
			System.out.println("1=============================" + disease.getTotleRow());
		} catch (SearchException e) {
			e.printStackTrace();
		}
	}

}
