/*
 * Appends inference rules to a text file and parses them back. Rules are written as "[ruleN:(s p
 * o)(s p o)->(s p o)]", the form parseLine reads. saveRules takes its starting number from
 * readMaxId, which reads the whole file through readRules, so saving depends on what the file
 * currently parses to. The file path is fixed when the class loads, and both factory methods hand
 * out one shared instance created through a holder class.
 */
package com.torlenia.semantic.rule;

import com.torlenia.semantic.exception.UnFormatException;
import com.torlenia.semantic.util.FileUtils;
import com.torlenia.semantic.util.StoreUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class RuleHandler {
	/**
	 * Built once from the webapp.root system property; if that property is unset, the
	 * concatenation yields a path starting with "null".
	 */
	private static String rulePath = System.getProperty("webapp.root") + "/data/rule/skos.rule";
	
	private static Logger logger = Logger.getLogger(StoreUtil.class.getName()); 
	/**
	 * The holder class is initialised on first access, so the instance is created lazily, and the
	 * JVM's class-initialisation locking makes that creation thread-safe.
	 */
	private static class RuleHandlerHolder {
		static RuleHandler instance = new RuleHandler();
	}	
	
	public static RuleHandler buildSingleton() {
		return RuleHandlerHolder.instance;
	}
	
	public static RuleHandler getInstance() {
		return RuleHandlerHolder.instance;
	}

	public void saveRules(RuleList rules) throws IOException {
		String ruleStr = "";
		// Numbering starts at readMaxId's value. For example, if the file has 5 parsable rules,
		// the first rule saved here is rule5; if the file is missing, numbering starts at rule100.
		int ruleId = readMaxId();
		for(Rule rule : rules.getRules()) {
			String conditionStr = "";
			for(Condition condition : rule.getConditions()) {
				String subject = condition.getSubject();
				String predicate = condition.getPredicate();
				String object = condition.getObject();
				// Conditions are concatenated with no separator, so two conditions give "(a b c)(d
				// e f)". parseLine later splits this on the bracket characters.
				String conditionCurr = "(" + subject + " " + predicate + " " + object + ")";
				conditionStr += conditionCurr;
			}
			Result result = rule.getResult();
			String resultSubject = result.getSubject();
			String resultPredicate = result.getPredicate();
			String resultObject = result.getObject();
			String resultCurr = "(" + resultSubject + " " + resultPredicate + " " + resultObject + ")";
			// ruleStr is rebuilt for each rule rather than accumulated, and each rule is written
			// by its own append call.
			ruleStr = "[rule" + ruleId + ":" + conditionStr + "->" + resultCurr + "]";
			try {
				FileUtils.writeFile(rulePath, ruleStr, true);
			} catch (IOException e) {
				logger.error("记录规则文件异常!" + "规则["+ ruleStr+ "]");
				// Rethrowing ends the loop: rules written before the failure stay in the file, and
				// later rules are not attempted.
				throw e;
			}
			// The counter advances only after a successful write, so the numbers stay consecutive.
			ruleId ++;
		}

	}
	
	public RuleList readRules() throws IOException{
		File file = new File(rulePath);
		// A missing file is reported as IOException, which readMaxId catches.
		if(!file.exists()) {
			throw new IOException("推理规则文件不存在");
		}
		RuleList ruleList = new RuleList();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(rulePath));
			String line = "";
			while((line = reader.readLine()) != null) {
				// Blank lines and lines starting with "@" are skipped without being parsed.
				if(StringUtils.isBlank(line) || line.startsWith("@")) {
					continue;
				}
				Rule rule = null;
				try {
					rule = parseLine(line);
				} catch (UnFormatException e) {
					logger.error("规则文件解析失败，行【" + line +"】");
				}
				if(rule == null) {
					continue;
				}
				ruleList.addRule(rule);
			}
		}  finally {
			// Close failures are swallowed so they cannot replace the list being returned or an
			// exception already in flight.
			if(reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
		
		return ruleList;
	}

	/**
	 * 解析一行规则，格式：[ruleN:(s p o)(s p o)->(s p o)]
	 * 条件与结果的各项之间用空格分隔
	 * @param line
	 * @throws UnFormatException 
	 */
	private Rule parseLine(String line) throws UnFormatException {
		// For example, "[rule3:(a b c)(d e f)->(g h i)]" splits into "[rule3:(a b c)(d e f)" and
		// "(g h i)]". Any text after a second "->" is ignored.
		String[] infos = line.split("->");
		if(infos.length < 2) {
			throw new UnFormatException("规则文件规则格式错误，规则字段个数不足!");
		}
		String conditionsStr = infos[0];
		String resultStr = infos[1];
		
		//去掉规则编号
		conditionsStr = StringUtils.substringAfter(conditionsStr, ":");
		
		//去掉左括号
		if(conditionsStr.startsWith("(")) {
			conditionsStr = StringUtils.substring(conditionsStr, 1, conditionsStr.length());
		}
		
		//去掉右括号
		if(conditionsStr.endsWith(")")) {
			conditionsStr = StringUtils.substring(conditionsStr, 0, conditionsStr.length() - 1);
		}
		
		// The separator string is treated as a set of characters, so each ')' and '(' splits on
		// its own. For example, "a b c)(d e f" becomes "a b c", "", "d e f", and the empty token
		// is skipped below.
		String[] conditions = StringUtils.splitPreserveAllTokens(conditionsStr, ")(");
		
		Rule rule = new Rule();
		Condition condition = null;
		for(String conditionStr : conditions) {
			if(StringUtils.isBlank(conditionStr)) {
				continue;
			}
			//a b c
			
			String[] conditionItems = StringUtils.splitPreserveAllTokens(conditionStr, " ");
			// The split keeps empty tokens, so a double space yields an empty item. Only the first
			// three items are used, and any extra items are ignored.
			if(conditionItems.length < 3) {
				throw new UnFormatException("规则文件规则格式错误，规则字段个数不足!");
			}
			condition = new Condition();
			condition.setSubject(conditionItems[0]);
			condition.setPredicate(conditionItems[1]);
			condition.setObject(conditionItems[2]);
			
			rule.addCondition(condition);
		}
		
		//(j k l)]
		resultStr = StringUtils.substringBetween(resultStr, "(", ")");
		//j k l
		String[] resultItems = StringUtils.splitPreserveAllTokens(resultStr, " ");
		
		// substringBetween returns null when no "(...)" pair exists, and splitting null returns
		// null, hence the null check. For example, "(g h i)]" becomes "g h i".
		if(resultItems == null || resultItems.length < 3) {
			throw new UnFormatException("规则文件规则格式错误，规则字段个数不足!");
		}
		Result result = new Result();
		result.setSubject(resultItems[0]);
		result.setPredicate(resultItems[1]);
		result.setObject(resultItems[2]);
		
		rule.setResult(result);

		return rule;
	}

	/**
	 * Returns the number of rules readRules could parse, 0 for a file with none, or 100 when
	 * reading throws.
	 */
	public int readMaxId() {
		int maxId = 100;
		try { 
			RuleList ruleList = readRules();
			maxId = ruleList.getRules().size();
		}
		catch (IOException e) {
			logger.error("规则文件获得最大行号失败");
		}
		return maxId;
	}
	
}
