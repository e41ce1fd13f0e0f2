package com.torlenia.semantic.knowledge.indexing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one concept's labels, links and match text. prefs and alts keep one label per language, so
 * adding the same language again replaces the earlier label.
 */
public class ConceptDetail  {

	private String id;
	private Map<String,String> prefs; // key: lang
	private Map<String,String> alts; // key: lang
	/**
	 * The relation, domain and keyword lists stay null until the first add call or a setter, so
	 * their getters can return null and callers must check before iterating.
	 */
	private List<Document> broaders;
	private List<Document> narrowers;
	private List<Document> relateds;
	private List<String> domains;
	private List<String> keywords;
	private String comment;
	/**
	 * Final and created with the object, so getMatchContents never returns null.
	 */
	private final List<String> matchContents = new ArrayList<String>();
	
	public ConceptDetail() {
		prefs = new HashMap<String,String>();
		alts = new HashMap<String,String>();
	}
	
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * @param lang
	 * @param pref
	 */
	public void addPref(String lang, String pref) {
		prefs.put(lang, pref);
	}
	
	/**
	 * @param prefs
	 */
	public void setPrefs(Map<String,String> prefs) {
		// Keeps the caller's map itself, so later addPref calls write into it; passing null makes
		// addPref and getPref throw NullPointerException.
		this.prefs = prefs;
	}

	/**
	 * @param lang
	 * @return
	 */
	public String getPref(String lang) {
		return prefs.get(lang);
	}

	/**
	 * @return the prefs
	 */
	public Map<String,String> getPrefs() {
		return prefs;
	}
	
	/**
	 * @param lang
	 * @param alt
	 */
	public void addAlt(String lang, String alt) {
		alts.put(lang, alt);
	}

	/**
	 * @param alts
	 */
	public void setAlts(Map<String,String> alts) {
		this.alts = alts;
	}

	/**
	 * @param lang
	 * @return
	 */
	public String getAlt(String lang) {
		return alts.get(lang);
	}

	/**
	 * @return the alts
	 */
	public Map<String,String> getAlts() {
		return alts;
	}
	
	/**
	 * @param broader
	 */
	public void addBroader(Document broader) {
		if (broaders == null) {
			broaders = new ArrayList<Document>();	
		}
		
		broaders.add(broader);
	}

	/**
	 * @param broaders
	 */
	public void setBroaders(List<Document> broaders) {
		this.broaders = broaders;
	}
	
	/**
	 * @return the broaders
	 */
	public List<Document> getBroaders() {
		return broaders;
	}
	
	/**
	 * @param narrower the narrower to add
	 */
	public void addNarrower(Document narrower) {
		if (narrowers == null) {
			narrowers = new ArrayList<Document>();	
		}
		
		narrowers.add(narrower);
	}

	/**
	 * @param narrowers
	 */
	public void setNarrowers(List<Document> narrowers) {
		this.narrowers = narrowers;
	}

	/**
	 * @return the narrowers
	 */
	public List<Document> getNarrowers() {
		return narrowers;
	}
	
	/**
	 * @param related
	 */
	public void addRelated(Document related) {
		if (relateds == null) {
			relateds = new ArrayList<Document>();
		}
		
		relateds.add(related);
	}

	/**
	 * @param relateds
	 */
	public void setRelateds(List<Document> relateds) {
		this.relateds = relateds;
	}
	
	/**
	 * @return the relateds
	 */
	public List<Document> getRelateds() {
		return relateds;
	}
	
	/**
	 * @param domain
	 */
	public void addDomain(String domain) {
		if (domains == null) {
			domains = new ArrayList<String>();
		}
		
		domains.add(domain);
	}

	/**
	 * @param domains
	 */
	public void setDomains(List<String> domains) {
		this.domains = domains;
	}
	
	/**
	 * @return the domains
	 */
	public List<String> getDomains() {
		return domains;
	}
	
	/**
	 * @param keyword
	 */
	public void addKeyword(String keyword) {
		if (keywords == null) {
			keywords = new ArrayList<String>();
		}
		
		keywords.add(keyword);
	}

	/**
	 * @param keywords
	 */
	public void setKeywords(List<String> keywords) {
		this.keywords = keywords;
	}

	/**
	 * @return the keywords
	 */
	public List<String> getKeywords() {
		return keywords;
	}
	

	/**
	 * @return the comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @param comment the comment to set
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * @return the matchContents
	 */
	public List<String> getMatchContents() {
		// Returns the live list, so changes made by the caller show up here.
		return matchContents;
	}

	/**
	 * @param mcs the matchContents to add
	 */
	public void addMatchContents(List<String> mcs) {
		// Appends and keeps duplicates; a null argument throws NullPointerException.
		this.matchContents.addAll(mcs);
	}
	
	@Override
	public String toString() {
		return "";
	}

}
