/*
 * Pairs SKOS and custom structure predicate URIs with short display labels. It loads them into a
 * ConstantsMap and registers that map with the ConstantsRepository singleton, keyed by Term.class.
 * getValueByKey then looks up a label through the same map.
 */
package com.torlenia.semantic.common;

public class Constants {

	/** 知识谓词词典 */
	public static class Term {
		public static final String TERM1 = "http://www.w3.org/2004/02/skos/core#broader";
		public static final String TERM1_DESC = "上位";

		public static final String TERM2 = "http://www.w3.org/2004/02/skos/core#narrower";
		public static final String TERM2_DESC = "下位";

		public static final String TERM3 = "http://www.w3.org/2004/02/skos/core#related";
		public static final String TERM3_DESC = "相关";

		public static final String TERM4 = "http://www.torlenia.com/structure#contain";
		public static final String TERM4_DESC = "包含";

		public static final String TERM5 = "http://www.torlenia.com/structure#isPartOf";
		public static final String TERM5_DESC = "是一部分";

		public static final String TERM6 = "http://www.torlenia.com/structure#context";
		public static final String TERM6_DESC = "上下文";

		public static final String TERM7 = "http://www.torlenia.com/structure#type";
		public static final String TERM7_DESC = "类型";
		
		public static final String TERM8 = "http://www.torlenia.com/structure#Semiotic";
		public static final String TERM8_DESC = "症状";
		
		public static final String TERM9 = "http://www.torlenia.com/structure#Medicine";
		public static final String TERM9_DESC = "药品";
		

		/**
		 * The static block below fills this map once, when Term is initialised. Reading a TERMn or
		 * TERMn_DESC field does not initialise Term, because these are compile-time constants
		 * inlined at the use site. Calling getValueByKey does.
		 */
		private static ConstantsMap map = new ConstantsMap();
		
		static {
			map.putConstant(TERM1, TERM1_DESC);
			map.putConstant(TERM2, TERM2_DESC);
			map.putConstant(TERM3, TERM3_DESC);
			map.putConstant(TERM4, TERM4_DESC);
			map.putConstant(TERM5, TERM5_DESC);
			map.putConstant(TERM6, TERM6_DESC);
			map.putConstant(TERM7, TERM7_DESC);
			map.putConstant(TERM8, TERM8_DESC);
			map.putConstant(TERM9, TERM9_DESC);
			
			
			// Registration runs inside Term's static initialiser, so the repository only holds
			// this map after Term has been initialised.
			ConstantsRepository repository = ConstantsRepository.getInstance();
			repository.register(Term.class, map);
		}
		
		/**
		 * 根据谓词值获取描述
		 * @param key
		 * @return
		 */
		public static String getValueByKey(final Object key) {
			// A null key returns an empty string without reaching the map.
			if (key == null) return "";
			return map.getDescByValue(key);
		}
	}
}
