/*
 * Reads values from dom4j nodes and from the file book/book.xml. The node helpers look up a child
 * by XPath or read an attribute. getUUID and getContent each parse the file anew and return the
 * text of the first /add/doc/field element whose name attribute matches. They return null when the
 * file is missing or unreadable, or when no field matches.
 */
package com.torlenia.semantic.skos.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class XmlUtil {
	
	/**
	 * Selects the first child with the dc prefix, e.g. column title gives the XPath ./dc:title.
	 */
	public static String getDcValue(Node node, String column) {
		return getValue(node, "./dc:" + column);
	}
	
	public static String getExtendDcValue(Node node, String column) {
		return getAttributeValue(node, column);
	}
	
	/**
	 * Returns an empty string, not null, when nothing matches, so a missing node and an empty one
	 * look the same to callers.
	 */
	public static String getValue(Node node, String xPath) {
		Node node_child = node.selectSingleNode(xPath);
		if (node_child == null) {
			return "";
		}
		return node_child.getText();
	}
	
	/**
	 * The node must be an Element or the cast fails; a missing attribute yields null.
	 */
	public static String getAttributeValue(Node node, String attributeName) {
		return ((Element) node).attributeValue(attributeName);
	}
	
	
	/**
	 * The path is relative to the working directory; on a missing or malformed file a message is
	 * printed and null is returned.
	 */
	private static Document getDocument() {
		String book ="book/book.xml";
		Document doc = null;
		try {
			SAXReader reader = new SAXReader();
			// 禁止解析外部实体
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			doc = reader.read(new FileInputStream(new File(book)));
		} catch (FileNotFoundException e) {
			System.out.println("图书文件["+book+"]不存在！");
		} catch (DocumentException | SAXException e) {
			System.out.println("图书文件["+book+"]读取错误！");
		}
		return doc;
	}
	
	public static String  getUUID(){
		Document doc=getDocument();
		if (doc == null) {
			return null;
		}
		List list= doc.selectNodes("/add/doc/field");
		String uuid=null;
		for(Iterator iter=list.iterator(); iter.hasNext();){
			Element element=(Element) iter.next();
			String name=element.attributeValue("name");
			if(name.equals("uuid")){
				uuid=element.getText();
				break;
			}
		}
		return uuid;
	}
	
	public static String  getContent(){
		Document doc=getDocument();
		if (doc == null) {
			return null;
		}
		List list= doc.selectNodes("/add/doc/field");
		String content=null;
		for(Iterator iter=list.iterator(); iter.hasNext();){
			Element element=(Element) iter.next();
			String name=element.attributeValue("name");
			if(name.equals("files")){
				content=element.getText();
				break;
			}
		}
		return content;
	}
	
	
	public static void main(String[] args) throws Exception {
		System.out.println(getUUID());
		System.out.println(getContent());
	}
}
