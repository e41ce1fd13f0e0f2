/*
 * Builds SPARQL query strings, each pairing a paged select with a count for one kind of resource:
 * books, metadata, volumes, chapters, sections, images, hot areas, videos, word marks, SKOS word
 * concepts, bj:Word nodes, domains and diseases. A paged select adds LIMIT size and OFFSET start
 * after its WHERE block. Most count builders repeat the select's graph pattern under SELECT
 * count(distinct id), so a caller can show one page and work out how many pages there are. User
 * text passes through escapeRegex or escapeLiteral before it is placed between double quotes.
 * Every method is static and builds a new string from its arguments alone.
 */
package com.torlenia.semantic.store.jena;

import org.apache.commons.lang.StringUtils;

/**
 * Each returned string is a standalone query, so every builder declares the prefixes it uses (rdf,
 * bj, and dc, rdfs or skos) rather than relying on shared text.
 */
public class RDFQuery {
	/**
	 * 
	 * 功能描述 ：书籍查询
	 * @param searchText 查询文字
	 * @param start 开始位置
	 * @param size	大小
	 * @return String
	 */
	public static String bulidBooksSelectSql(String searchText, int start,int size)
	{
		// Both the select and the count are built on the shared pattern, so they filter the same
		// way. bulidBooksSql ends with "} " so LIMIT can follow directly.
		StringBuilder sbf = new StringBuilder(bulidBooksSql("SELECT ?uri ?name ?publisher ?title ?creator ?source ", searchText));
		// size and start go into the text as given. For example, size 20 and start 40 give LIMIT
		// 20 OFFSET 40, which is the third page of twenty rows. Zero or negative values are not
		// checked here.
		sbf.append("LIMIT ").append(size);
		sbf.append(" OFFSET ").append(start);

		return sbf.toString();
	}
	
	/**
	 * 
	 * 功能描述 ：书籍查询
	 * @param searchText 查询文字	
	 * @return String
	 */
	public static String bulidBooksCountSql(String searchText)
	{
		// count(distinct ?uri) counts each book once. The select, by contrast, returns one row per
		// matching metadata node, so a book described by two matching metadata nodes adds two rows
		// to the select but only one to this total.
		return bulidBooksSql("SELECT count(distinct ?uri) ", searchText);
	}

	/**
	 * The caller's select clause is spliced directly after the prefixes, so it must end with a
	 * space before WHERE. A book matches only if it has a bj:name and some node points to it
	 * through bj:about with all four dc properties present. At least one of those four values must
	 * also match the text.
	 */
	private static String bulidBooksSql(String select, String searchText)
	{
		// The text is escaped once and reused in all four regex calls.
		String text = escapeRegex(searchText);
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#> ");
		sbf.append("PREFIX bj: <http://www.torlenia.com/structure#> ");
		sbf.append("PREFIX dc: <http://purl.org/dc/terms/> ");
		sbf.append(select);
		sbf.append("WHERE { ?uri rdf:type bj:Book; bj:name ?name . ");
		// ?meta is joined to the book through bj:about on ?uri. A book with no such node, or with
		// a node missing any of the four dc properties, never matches.
		sbf.append("?meta bj:about ?uri; dc:publisher ?publisher; dc:title ?title; dc:creator ?creator; dc:source ?source . ");
		// regex with no flags is case-sensitive and unanchored, so the text ab matches a title
		// such as cab.
		sbf.append("FILTER (regex(?title, \"").append(text).append("\") || ");
		sbf.append("regex(?creator, \"").append(text).append("\") || ");
		sbf.append("regex(?publisher, \"").append(text).append("\") || ");
		sbf.append("regex(?source, \"").append(text).append("\")) } ");
		return sbf.toString();
	}

	
	/**
	 * 
	 * 功能描述 ：元数据查询
	 * @param searchText 查询文字
	 * @param start 开始位置
	 * @param size	大小
	 * @return String
	 */
	public static String bulidMetasSelectSql(String searchText, int start,int size)
	{
		// This uses the same four-way filter as the books query, but the metadata node itself is
		// the subject. Its bj:about target is returned as ?about instead of being joined to a
		// typed book.
		String text = escapeRegex(searchText);
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#> ");
		sbf.append("PREFIX bj: <http://www.torlenia.com/structure#> ");
		sbf.append("PREFIX dc: <http://purl.org/dc/terms/> ");
		sbf.append("SELECT ?objectId ?about ?publisher ?title ?creator ?source ");
		sbf.append("WHERE ").append("{ ");
		// All five properties are required triples, so a bj:Meta missing any one of them is left
		// out.
		sbf.append("?objectId rdf:type bj:Meta; ");
		sbf.append("dc:title ?title; ");
		sbf.append("dc:publisher ?publisher; ");
		sbf.append("bj:about ?about; ");
		sbf.append("dc:creator ?creator; ");
		sbf.append("dc:source ?source . ");
		sbf.append("FILTER (regex(?title, \"").append(text).append("\") || ");
		sbf.append("regex(?creator, \"").append(text).append("\") || ");
		sbf.append("regex(?publisher, \"").append(text).append("\") || ");
		sbf.append("regex(?source, \"").append(text).append("\")) ").append("} ");
		// Paging counts solution rows. A node with two dc:title values yields two rows, one per
		// value.
		sbf.append("LIMIT ").append(size);
		sbf.append(" OFFSET ").append(start);
		return sbf.toString();
	}
	
	/**
	 * 
	 * 功能描述 ：元数据统计查询
	 * @param searchText 查询文字	
	 * @return String
	 */
	public static String bulidMetasCountSql(String searchText)
	{
		String text = escapeRegex(searchText);
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#> ");
		sbf.append("PREFIX bj: <http://www.torlenia.com/structure#> ");
		sbf.append("PREFIX dc: <http://purl.org/dc/terms/> ");
		// Each metadata node is counted once, however many of its property values match.
		sbf.append("SELECT count(distinct ?objectId) ");
		sbf.append("WHERE ").append("{ ");
		sbf.append("?objectId rdf:type bj:Meta; ");
		sbf.append("dc:title ?title; ");
		sbf.append("dc:publisher ?publisher; ");
		sbf.append("bj:about ?about; ");
		sbf.append("dc:creator ?creator; ");
		sbf.append("dc:source ?source . ");
		sbf.append("FILTER (regex(?title, \"").append(text).append("\") || ");
		sbf.append("regex(?creator, \"").append(text).append("\") || ");
		sbf.append("regex(?publisher, \"").append(text).append("\") || ");
		sbf.append("regex(?source, \"").append(text).append("\")) ").append("}");
		return sbf.toString();
	}
	
	/**
	 * 
	 * 功能描述 ：每册书查询
	 * @param searchText 查询文字
	 * @param start 开始位置
	 * @param size	大小
	 * @return String
	 */
	public static String bulidVolumesSelectSql(String searchText, int start,int size)
	{
		// The volume is joined to metadata by comparing ?about1 with ?about2 in the FILTER rather
		// than by sharing one variable. Each volume is paired with every metadata node, and only
		// pairs with the same bj:about target are kept. ?source is bound only for the filter and
		// is not selected.
		String text = escapeRegex(searchText);
		StringBuilder sbf = new StringBuilder();
		// None of these fragments ends with a space, yet the text still parses, because an IRI
		// ends at '>' and ';' and '.' separate tokens.
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("PREFIX dc: <http://purl.org/dc/terms/>")
		.append("SELECT ?volumeId ?about1 ?name ?title ?creator ?publisher ")
		.append("WHERE ").append("{ ")
		.append("?volumeId rdf:type bj:Volume;")
		.append("bj:about ?about1;")
		.append("bj:name ?name . ")
		.append("?metaId bj:about ?about2;")
		.append("dc:title ?title;")
		.append("dc:publisher ?publisher;")
		.append("dc:creator ?creator;")
		.append("dc:source ?source . ")
		.append("FILTER (?about1 = ?about2 && (regex(?name, \"").append(text).append("\") || ")
		.append("regex(?title, \"").append(text).append("\") || ")
		.append("regex(?creator, \"").append(text).append("\") || ")
		.append("regex(?publisher, \"").append(text).append("\") || ")
		.append("regex(?source, \"").append(text).append("\")))")
		.append("} ");
		// The page is measured in volume-and-metadata pairs, not in distinct volumes.
		sbf.append("LIMIT ").append(size);
		sbf.append(" OFFSET ").append(start);

		return sbf.toString();
	}
	
	/**
	 * 
	 * 功能描述 ：每册书查询统计查询
	 * @param searchText 查询文字	
	 * @return String
	 */
	public static String bulidVolumesCountSql(String searchText)
	{
		// This repeats the volume select's pattern but counts each volume once, however many
		// metadata nodes share its bj:about target.
		String text = escapeRegex(searchText);
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("PREFIX dc: <http://purl.org/dc/terms/>")
		.append("SELECT count(distinct ?volumeId) ")
		.append("WHERE ").append("{ ")
		.append("?volumeId rdf:type bj:Volume;")
		.append("bj:about ?about1;")
		.append("bj:name ?name . ")
		.append("?metaId bj:about ?about2;")
		.append("dc:title ?title;")
		.append("dc:publisher ?publisher;")
		.append("dc:creator ?creator;")
		.append("dc:source ?source . ")
		.append("FILTER (?about1 = ?about2 && (regex(?name, \"").append(text).append("\") || ")
		.append("regex(?title, \"").append(text).append("\") || ")
		.append("regex(?creator, \"").append(text).append("\") || ")
		.append("regex(?publisher, \"").append(text).append("\") || ")
		.append("regex(?source, \"").append(text).append("\")))")
		.append("}");
		

		return sbf.toString();
	}
	
	


	/**
	 * 
	 * 功能描述 ：章查询
	 * @param searchText 查询文字
	 * @param start 开始位置
	 * @param size	大小
	 * @return String
	 */
	public static String bulidChaptersSelectSql(String searchText, int start,int size)
	{
		// This matches the volume query except for the bj:Chapter type and the ?chapterId
		// variable. A change to the join or the filter has to be repeated in the volume and
		// section builders to keep them consistent.
		String text = escapeRegex(searchText);
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("PREFIX dc: <http://purl.org/dc/terms/>")
		.append("SELECT ?chapterId ?about1 ?name ?title ?creator ?publisher ")
		.append("WHERE ").append("{ ")
		.append("?chapterId rdf:type bj:Chapter;")
		.append("bj:about ?about1;")
		.append("bj:name ?name . ")
		.append("?metaId bj:about ?about2;")
		.append("dc:title ?title;")
		.append("dc:publisher ?publisher;")
		.append("dc:creator ?creator;")
		.append("dc:source ?source . ")
		.append("FILTER (?about1 = ?about2 && (regex(?name, \"").append(text).append("\") || ")
		.append("regex(?title, \"").append(text).append("\") || ")
		.append("regex(?creator, \"").append(text).append("\") || ")
		.append("regex(?publisher, \"").append(text).append("\") || ")
		.append("regex(?source, \"").append(text).append("\")))")
		.append("} ");
		// The page is measured in chapter-and-metadata pairs.
		sbf.append("LIMIT ").append(size);
		sbf.append(" OFFSET ").append(start);

		return sbf.toString();
	}
	
	/**
	 * 
	 * 功能描述 ：章查询
	 * @param searchText 查询文字	
	 * @return String
	 */
	public static String bulidChaptersCountSql(String searchText)
	{
		// Each chapter is counted once, even when several metadata nodes share its bj:about
		// target.
		String text = escapeRegex(searchText);
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("PREFIX dc: <http://purl.org/dc/terms/>")
		.append("SELECT count(distinct ?chapterId) ")
		.append("WHERE ").append("{ ")
		.append("?chapterId rdf:type bj:Chapter;")
		.append("bj:about ?about1;")
		.append("bj:name ?name . ")
		.append("?metaId bj:about ?about2;")
		.append("dc:title ?title;")
		.append("dc:publisher ?publisher;")
		.append("dc:creator ?creator;")
		.append("dc:source ?source . ")
		.append("FILTER (?about1 = ?about2 && (regex(?name, \"").append(text).append("\") || ")
		.append("regex(?title, \"").append(text).append("\") || ")
		.append("regex(?creator, \"").append(text).append("\") || ")
		.append("regex(?publisher, \"").append(text).append("\") || ")
		.append("regex(?source, \"").append(text).append("\")))")
		.append("}");


		return sbf.toString();
	}

	
	/**
	 * 
	 * 功能描述 ：节查询
	 * @param searchText 查询文字
	 * @param start 开始位置
	 * @param size	大小
	 * @return String
	 */
	public static String bulidSectionsSelectSql(String searchText, int start,int size)
	{
		// The pattern is the same as for volumes and chapters, with the bj:Section type.
		String text = escapeRegex(searchText);
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("PREFIX dc: <http://purl.org/dc/terms/>")
		.append("SELECT ?sectionId ?about1 ?name  ?title ?creator ?publisher ")
		.append("WHERE ").append("{ ")
		.append("?sectionId rdf:type bj:Section;")
		.append("bj:about ?about1;")
		.append("bj:name ?name . ")
		.append("?metaId bj:about ?about2;")
		.append("dc:title ?title;")
		.append("dc:publisher ?publisher;")
		.append("dc:creator ?creator;")
		.append("dc:source ?source . ")
		.append("FILTER (?about1 = ?about2 && (regex(?name, \"").append(text).append("\") || ")
		.append("regex(?title, \"").append(text).append("\") || ")
		.append("regex(?creator, \"").append(text).append("\") || ")
		.append("regex(?publisher, \"").append(text).append("\") || ")
		.append("regex(?source, \"").append(text).append("\")))")
		.append("} ");
		// The page is measured in section-and-metadata pairs.
		sbf.append("LIMIT ").append(size);
		sbf.append(" OFFSET ").append(start);

		return sbf.toString();
	}
	
	/**
	 * 
	 * 功能描述 ：节查询
	 * @param searchText 查询文字	
	 * @return String
	 */
	public static String bulidSectionsCountSql(String searchText)
	{
		// Each section is counted once across its matching metadata pairs.
		String text = escapeRegex(searchText);
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("PREFIX dc: <http://purl.org/dc/terms/>")
		.append("SELECT count(distinct ?sectionId) ")
		.append("WHERE ").append("{ ")
		.append("?sectionId rdf:type bj:Section;")
		.append("bj:about ?about1;")
		.append("bj:name ?name . ")
		.append("?metaId bj:about ?about2;")
		.append("dc:title ?title;")
		.append("dc:publisher ?publisher;")
		.append("dc:creator ?creator;")
		.append("dc:source ?source . ")
		.append("FILTER (?about1 = ?about2 && (regex(?name, \"").append(text).append("\") || ")
		.append("regex(?title, \"").append(text).append("\") || ")
		.append("regex(?creator, \"").append(text).append("\") || ")
		.append("regex(?publisher, \"").append(text).append("\") || ")
		.append("regex(?source, \"").append(text).append("\")))")
		.append("}");


		return sbf.toString();
	}
	
	
	
	/**
	 * 
	 * 功能描述 ：图片查询
	 * @param searchText 查询文字
	 * @param start 开始位置
	 * @param size	大小
	 * @return String
	 */
	public static String bulidImagesSelectSql(String searchText, int start,int size)
	{
		// Only the image's bj:name is searched. There is no metadata join, so a single inline
		// escapeRegex call is enough.
		StringBuilder sbf = new StringBuilder();
		// The ';' before FILTER leaves an empty predicate slot, which SPARQL grammar accepts, so
		// the triple pattern ends after bj:name.
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("PREFIX dc: <http://purl.org/dc/terms/>")
		.append("SELECT ?imageId ?name ")
		.append("WHERE ").append("{ ")
		.append("?imageId rdf:type bj:Image;")
		.append("bj:name ?name ; ")
		.append("FILTER regex(?name, \"").append(escapeRegex(searchText)).append("\") ")
		.append("} ");
		// An image with several names can appear once per matching name.
		sbf.append("LIMIT ").append(size);
		sbf.append(" OFFSET ").append(start);

		return sbf.toString();
	}
	
	/**
	 * 
	 * 功能描述 ：图片查询
	 * @param searchText 查询文字	
	 * @return String
	 */
	public static String bulidImagesCountSql(String searchText)
	{
		// This counts distinct images whose bj:name matches the escaped text.
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("PREFIX dc: <http://purl.org/dc/terms/>")
		.append("SELECT count(distinct ?imageId) ")
		.append("WHERE ").append("{ ")
		.append("?imageId rdf:type bj:Image;")
		.append("bj:name ?name; ")
		.append("FILTER regex(?name, \"").append(escapeRegex(searchText)).append("\") ")
		.append("}");


		return sbf.toString();
	}
	
	
	/**
	 * 
	 * 功能描述 ：热点区域查询
	 * @param searchText 查询文字
	 * @param start 开始位置
	 * @param size	大小
	 * @return String
	 */
	public static String bulidHotAreasSelectSql(String searchText, int start,int size)
	{
		// Hot areas are matched on bj:comment or bj:keywords only. bj:id and bj:parent are
		// required triples, so each row carries them and a hot area lacking either is left out.
		String text = escapeRegex(searchText);
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("PREFIX dc: <http://purl.org/dc/terms/>")
		.append("SELECT ?hotAreaId ?id ?parent ?comment ?keywords ")
		.append("WHERE ").append("{ ")
		.append("?hotAreaId rdf:type bj:HotArea;")
		.append("bj:id ?id ; ")
		.append("bj:parent ?parent ; ")
		.append("bj:comment ?comment ; ")
		.append("bj:keywords ?keywords . ")
		.append("FILTER (regex(?comment, \"").append(text).append("\") || ")
		.append("regex(?keywords, \"").append(text).append("\")) ")
		.append("} ");
		// Each combination of id, parent, comment and keywords values is a separate row.
		sbf.append("LIMIT ").append(size);
		sbf.append(" OFFSET ").append(start);

		return sbf.toString();
	}
	
	/**
	 * 
	 * 功能描述 ：热点区域查询统计查询
	 * @param searchText 查询文字	
	 * @return String
	 */
	public static String bulidHotAreaCountSql(String searchText)
	{
		// This counts distinct hot areas whose bj:comment or bj:keywords value matches. bj:id and
		// bj:parent are not part of this pattern.
		String text = escapeRegex(searchText);
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("PREFIX dc: <http://purl.org/dc/terms/>")
		.append("SELECT count(distinct ?hotAreaId) ")
		.append("WHERE ").append("{ ")
		.append("?hotAreaId rdf:type bj:HotArea;")
		.append("bj:comment ?comment ; ")
		.append("bj:keywords ?keywords . ")
		.append("FILTER (regex(?comment, \"").append(text).append("\") || ")
		.append("regex(?keywords, \"").append(text).append("\")) ")
		.append("}");


		return sbf.toString();
	}

	/**
	 * 
	 * 功能描述 ：音频视频查询
	 * @param searchText 查询文字
	 * @param start 开始位置
	 * @param size	大小
	 * @return String
	 */
	public static String bulidVideosSelectSql(String searchText, int start,int size)
	{
		// The video must have both bj:name and bj:keywords, and either may match the text.
		String text = escapeRegex(searchText);
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("PREFIX dc: <http://purl.org/dc/terms/>")
		.append("SELECT ?videoId ?name ?keywords ")
		.append("WHERE ").append("{ ")
		.append("?videoId rdf:type bj:Video;")
		.append("bj:name ?name ; ")
		.append("bj:keywords ?keywords . ")
		.append("FILTER (regex(?name, \"").append(text).append("\") || ")
		.append("regex(?keywords, \"").append(text).append("\")) ")
		.append("} ");
		// A video with several keyword values can fill several rows of one page.
		sbf.append("LIMIT ").append(size);
		sbf.append(" OFFSET ").append(start);

		return sbf.toString();
	}
	
	/**
	 * 
	 * 功能描述 ：音频视频查询统计查询
	 * @param searchText 查询文字	
	 * @return String
	 */
	public static String bulidVideoCountSql(String searchText)
	{
		// Each video is counted once across all its name and keyword pairs.
		String text = escapeRegex(searchText);
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("PREFIX dc: <http://purl.org/dc/terms/>")
		.append("SELECT count(distinct ?videoId) ")
		.append("WHERE ").append("{ ")
		.append("?videoId rdf:type bj:Video;")
		.append("bj:name ?name ; ")
		.append("bj:keywords ?keywords . ")
		.append("FILTER (regex(?name, \"").append(text).append("\") || ")
		.append("regex(?keywords, \"").append(text).append("\")) ")
		.append("}");


		return sbf.toString();
	}
	
	/**
	 * 
	 * 功能描述 ：词标查询
	 * @param searchText 查询文字	
	 * @return String
	 */
	public static String bulidWordMarkCountSql(String searchText)
	{
		// This counts bj:Word nodes whose bj:name matches, using the same pattern as
		// bulidWordMarksSelectSql.
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("PREFIX skos: <http://www.w3.org/2004/02/skos/core#>")
		.append("SELECT count(distinct ?wordId) ")
		.append("WHERE ").append("{ ")
		.append("?wordId rdf:type bj:Word;")
		.append("bj:name ?name .")
		.append("FILTER (regex(?name, \"").append(escapeRegex(searchText)).append("\")) ")
		.append("}");


		return sbf.toString();
	}
	
	/**
	 * 
	 * 功能描述 ：词义查询
	 * @param searchText 查询文字
	 * @param start 开始位置
	 * @param size	大小
	 * @return String
	 */
	public static String bulidWordMarksSelectSql(String searchText, int start,int size)
	{
		// Only the word id and its name are returned. The skos prefix is declared but not used in
		// this pattern.
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("PREFIX skos: <http://www.w3.org/2004/02/skos/core#>")
		.append("SELECT ?wordId ?name ")
		.append("WHERE ").append("{ ")
		.append("?wordId rdf:type bj:Word;")
		.append("bj:name ?name .")
		.append("FILTER (regex(?name, \"").append(escapeRegex(searchText)).append("\")) ")
		.append("} ");
		// The rows are pages of word and name pairs, in whatever order the store returns.
		sbf.append("LIMIT ").append(size);
		sbf.append(" OFFSET ").append(start);

		return sbf.toString();
	}
	
	/**
	 * 
	 * 功能描述 ：词义查询
	 * @param name 词名
	 * @param start 开始位置
	 * @param end 结束位置
	 * @param extractedFrom 来源
	 * @return String
	 */
	public static String bulidWordMarkCountSql(String name,int start,int end,String extractedFrom)
	{
		// Here start and end are positions to match, not paging. They are written as bare integers
		// and compared with =, so start 12 and end 15 match only words whose bj:start is 12 and
		// bj:end is 15. name and extractedFrom are still unanchored regex matches and may hit
		// substrings.
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("PREFIX skos: <http://www.w3.org/2004/02/skos/core#>")
		.append("SELECT count(distinct ?wordId) ")
		.append("WHERE ").append("{ ")
		.append("?wordId rdf:type bj:Word;")
		.append("bj:name ?name ;")
		.append("bj:start ?start ; ")
		.append("bj:end ?end ;")
		.append("bj:extractedFrom ?extractedFrom .")
		.append("FILTER (regex(?name, \"").append(escapeRegex(name)).append("\") && ")
		.append("(?start = ").append(start).append(") && ")
		.append("(?end = ").append(end).append(") && ")
		.append("regex(?extractedFrom, \"").append(escapeRegex(extractedFrom)).append("\")) ")
		.append("}");


		return sbf.toString();
	}
	
	/**
	 * 
	 * 功能描述 ：词库查询
	 * @param searchText 查询文字	
	 * @return String
	 */
	public static String bulidWordCountSql(String searchText,String domainId)
	{
		// Only escapeLiteral is applied here, not escapeRegex, so regex metacharacters in
		// searchText keep their meaning. For example, a.c matches abc as well as a.c.
		String text = escapeLiteral(searchText);
		StringBuilder sbf = new StringBuilder();
		// skos:altLabel and bj:Domain are required triples, so a concept lacking an altLabel or a
		// domain is never counted, whether or not domainId is given.
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("PREFIX skos: <http://www.w3.org/2004/02/skos/core#>")
		.append("SELECT count(distinct ?wordId) ")
		.append("WHERE ").append("{ ")
		.append("?wordId rdf:type skos:Concept;")
		.append("skos:prefLabel ?prefLabel ; ")
		.append("skos:altLabel ?altLabel ; ")
		.append("bj:Domain ?domain . ");
		
		String filterSql = "";
		// StringUtils.isNotBlank is false for null, empty or whitespace-only ids. In that case
		// only the domain test is dropped and the label test stays.
		if (StringUtils.isNotBlank(domainId))
		{
			// str(?domain) compares the domain value's plain string form for exact equality, with
			// no regex. domainId must therefore be given in full.
			filterSql = new StringBuilder("FILTER ((regex(?prefLabel, \"").append(text).append("\") || ")
			.append("regex(?altLabel, \"").append(text).append("\")) && ")
			.append("str(?domain) = \"").append(escapeLiteral(domainId)).append("\")").toString();
		}else {
			// The outer parentheses wrap the two label tests, so the FILTER closes on its own line
			// before the closing brace is appended.
			filterSql = new StringBuilder("FILTER (regex(?prefLabel, \"").append(text).append("\") || ")
			.append("regex(?altLabel, \"").append(text).append("\")) ").toString();
		}
		sbf.append(filterSql);
		sbf.append("}");
		return sbf.toString();
	}
	
	/**
	 * 
	 * 功能描述 ：查询
	 * @param searchText 查询文字
	 * @param start 开始位置
	 * @param size	大小
	 * @return String
	 */
	public static String bulidWordsSelectSql(String searchText, int start,int size,String domainId)
	{
		// This uses the same pattern and escaping as bulidWordCountSql. DISTINCT matters because a
		// concept with two prefLabels and three altLabels gives six rows. Without it, LIMIT and
		// OFFSET would page over those rows instead of over concepts.
		String text = escapeLiteral(searchText);
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("PREFIX skos: <http://www.w3.org/2004/02/skos/core#>")
		.append("SELECT DISTINCT ?wordId ")
		.append("WHERE ").append("{ ")
		.append("?wordId rdf:type skos:Concept;")
		.append("skos:prefLabel ?prefLabel ; ")
		.append("skos:altLabel ?altLabel ; ")
		.append("bj:Domain ?domain . ");
		
		String filterSql = "";
		// The domain test is appended only when domainId is not blank, as in bulidWordCountSql.
		if (StringUtils.isNotBlank(domainId))
		{
			filterSql = new StringBuilder("FILTER ((regex(?prefLabel, \"").append(text).append("\") || ")
			.append("regex(?altLabel, \"").append(text).append("\")) && ")
			.append("str(?domain) = \"").append(escapeLiteral(domainId)).append("\")").toString();
		}else {
			filterSql = new StringBuilder("FILTER (regex(?prefLabel, \"").append(text).append("\") || ")
			.append("regex(?altLabel, \"").append(text).append("\")) ").toString();
		}
		sbf.append(filterSql);
		sbf.append("} ");
		
		// Paging is applied after DISTINCT, so size is a number of concepts.
		sbf.append("LIMIT ").append(size);
		sbf.append(" OFFSET ").append(start);

		return sbf.toString();
	}
	
	/**
	 * 
	 * 功能描述 ：词库查询
	 * @param domainId 领域ID
	 * @return String
	 */
	public static String bulidWordAllCountSql(String domainId)
	{
		// This counts bj:Word nodes, not skos:Concept as bulidWordCountSql does. The bj:Domain
		// triple is always in the pattern, so with a blank domainId every word that has some
		// domain is counted.
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("PREFIX skos: <http://www.w3.org/2004/02/skos/core#>")
		.append("SELECT count(distinct ?wordId) ")
		.append("WHERE ").append("{ ")
		.append("?wordId rdf:type bj:Word ;")
		.append("bj:Domain ?domain . ");
		
		// When domainId is blank no FILTER is added, and the closing brace follows the triple
		// pattern directly.
		String filterSql = "";
		if (StringUtils.isNotBlank(domainId))
		{
			filterSql = new StringBuilder("FILTER (str(?domain) = \"").append(escapeLiteral(domainId)).append("\")").toString();
		}
		sbf.append(filterSql);
		sbf.append("}");
		return sbf.toString();
	}
	
	/**
	 * 
	 * 功能描述 ：词义查询
	 * @param domainId 领域ID
	 * @return String
	 */
	public static String bulidWordAllSelectSql(String domainId)
	{
		// This returns every matching bj:Word id with no LIMIT or OFFSET, so the result grows with
		// the store.
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("PREFIX skos: <http://www.w3.org/2004/02/skos/core#>")
		.append("SELECT ?wordId ")
		.append("WHERE ").append("{ ")
		.append("?wordId rdf:type bj:Word .");
		String filterSql = "";
		if (StringUtils.isNotBlank(domainId))
		{
			// The bj:Domain triple and its FILTER are appended together, so with a blank domainId
			// all words are selected, including those with no domain.
			filterSql = new StringBuilder("?wordId bj:Domain ?domain . FILTER (str(?domain) = \"").append(escapeLiteral(domainId)).append("\")").toString();
		}
		sbf.append(filterSql);
		sbf.append("}");

		return sbf.toString();
	}
	
	/**
	 * 
	 * 功能描述 ：领域查询
	 * @param searchText 查询文字
	 * @param start 开始位置
	 * @param size	大小
	 * @return String
	 */
	public static String bulidDomainsSelectSql(String searchText, int start,int size)
	{
		// Domains are searched by rdfs:label, so this builder and bulidDomainCountSql declare the
		// rdfs prefix and not dc or skos.
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX rdfs: <http://www.w3.org/2000/01/rdf-schema#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("SELECT ?domainId ?label ")
		.append("WHERE ").append("{ ")
		.append("?domainId rdf:type bj:Domain;")
		.append("rdfs:label ?label .")
		.append("FILTER (regex(?label, \"").append(escapeRegex(searchText)).append("\")) ")
		.append("} ");
		// A domain with several matching labels fills one row per label.
		sbf.append("LIMIT ").append(size);
		sbf.append(" OFFSET ").append(start);

		return sbf.toString();
	}
	
	/**
	 * 
	 * 功能描述 ：领域查询总数
	 * @param searchText 查询文字	
	 * @return String
	 */
	public static String bulidDomainCountSql(String searchText)
	{
		// Each domain is counted once, however many of its labels match.
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>")
		.append("PREFIX rdfs: <http://www.w3.org/2000/01/rdf-schema#>")
		.append("PREFIX bj: <http://www.torlenia.com/structure#>")
		.append("SELECT count(distinct ?domainId) ")
		.append("WHERE ").append("{ ")
		.append("?domainId rdf:type bj:Domain;")
		.append("rdfs:label ?label .")
		.append("FILTER (regex(?label, \"").append(escapeRegex(searchText)).append("\")) ")
		.append("}");

		return sbf.toString();
	}

	/**
	 * 
	 * 功能描述 ：疾病查询
	 * @param searchText 查询文字
	 * @param start 开始位置
	 * @param size	大小
	 * @return String
	 */
	public static String bulidDiseasesSelectSql(String searchText, int start,int size)
	{
		// DISTINCT gives each disease a single row even when several of its prefLabels match. This
		// is the only select with ORDER BY. The fixed order by id lets consecutive OFFSET values
		// walk through unchanged data without repeating or skipping ids between calls.
		StringBuilder sbf = new StringBuilder(bulidDiseasesSql("SELECT DISTINCT ?diseaseId ", searchText));
		sbf.append("ORDER BY ?diseaseId ");
		sbf.append("LIMIT ").append(size);
		sbf.append(" OFFSET ").append(start);
		return sbf.toString();
	}

	/**
	 * 
	 * 功能描述 ：疾病统计查询
	 * @param searchText 查询文字
	 * @return String
	 */
	public static String bulidDiseaseCountSql(String searchText)
	{
		// This shares bulidDiseasesSql with the select, so the total matches the number of
		// distinct ids that the pages walk through.
		return bulidDiseasesSql("SELECT count(distinct ?diseaseId) ", searchText);
	}

	/**
	 * select is inserted after the prefixes and must end with a space. The pattern ends with "} "
	 * so a caller can append ORDER BY or LIMIT directly.
	 */
	private static String bulidDiseasesSql(String select, String searchText)
	{
		StringBuilder sbf = new StringBuilder();
		sbf.append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#> ")
		.append("PREFIX bj: <http://www.torlenia.com/structure#> ")
		.append("PREFIX skos: <http://www.w3.org/2004/02/skos/core#> ")
		.append(select)
		.append("WHERE ").append("{ ")
		.append("?diseaseId rdf:type bj:Disease; ")
		.append("skos:prefLabel ?prefLabel . ")
		.append("FILTER regex(?prefLabel, \"").append(escapeRegex(searchText)).append("\") ")
		.append("} ");
		return sbf.toString();
	}

	/**
	 * 转义拼入 regex 的查询文字：先转义正则元字符，按原文匹配，再按字符串字面量转义，null 原样返回
	 */
	private static String escapeRegex(String value)
	{
		// A null value stays null. StringBuilder.append then writes the four letters null, so a
		// null search text makes the query look for those letters.
		if (value == null)
		{
			return null;
		}
		// The character class finds each regex metacharacter, and $0 puts it back with a backslash
		// in front. escapeLiteral then runs on the result. For a.b this gives a\.b, then a\\.b in
		// the query text, which the SPARQL string reader turns back into a\.b, so the regex
		// matches a literal dot.
		return escapeLiteral(value.replaceAll("[\\\\.?*+^$|(){}\\[\\]]", "\\\\$0"));
	}

	/**
	 * 转义拼入双引号字符串字面量的值（反斜杠、双引号与换行），null 原样返回
	 */
	private static String escapeLiteral(String value)
	{
		// As with escapeRegex, null passes through, and the caller's append writes it as null.
		if (value == null)
		{
			return null;
		}
		// Backslashes are doubled first. If quotes were escaped first, their added backslash would
		// be doubled as well, turning a"b into a\\"b, whose quote would then close the literal.
		// Line breaks become \n and \r, because a raw newline or carriage return may not appear
		// inside a double-quoted SPARQL string.
		return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
	}
}
