/*
 * Static helpers for local files, with no shared state. They build paths under the webapp.root
 * system property, open output streams for model and RDF log files, and split a path on the
 * platform separator. They also create a file and its parent directories on demand, append text,
 * and collect a file's nonblank lines. getFileContent calls getFile first, so a missing file is
 * created empty before it is read.
 */
package com.torlenia.semantic.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description: 文件或目录操作方法类
 */

public class FileUtils {

    /**
     * Creates the file and its parent directories when absent, so fileName must include a parent
     * path. Each call writes a newline before the content, so appending "a" and then "b" leaves
     * "\na\nb".
     */
    public static void writeFile(String fileName,String content,boolean append) throws IOException{
    	File file = new File(fileName);
		if(!file.exists()){
			file.getParentFile().mkdirs();
			file.createNewFile();
		}
   	 	FileWriter writer = null;
   	 	try {
   	 		writer= new FileWriter(file,append);
   	 		writer.write("\n"+content);
   	 		writer.flush();
   	 	}finally{
   	 		if (writer != null) {
   	 			writer.close();
   	 		}
   	 	}
    }
 
    public static String getExportFileName(){
        String fileName = "/home/appuser/temp/handle_txt";
        return fileName;
    }
    /**
     * 获取模型文件名
     * @return
     * @throws FileNotFoundException
     */
    public static String getModelFileName() throws FileNotFoundException {
    	String seq = UUID.randomUUID().toString();
        // webapp.root is joined without a separator, so the property must end with one; the random
        // UUID keeps names from separate calls distinct.
        String fileName = System.getProperty("webapp.root")+"file/export/temp-" + seq;
        return fileName;
    }
    
    /**
     * 获取模型文件输出流
     * @param fileName
     * @return
     * @throws FileNotFoundException
     */
    public static OutputStream getModelOutput(String fileName) throws FileNotFoundException {
        // FileOutputStream truncates an existing file, and the caller owns the returned stream and
        // must close it.
        OutputStream output = new FileOutputStream(fileName);
        return output;
    }
    
    public static OutputStream getLogOrignalFile() throws FileNotFoundException{
    	String fileName = System.getProperty("webapp.root")+"file/export/jena-orignal.rdf";
    	OutputStream output = new FileOutputStream(fileName);
        return output;
    }
    
    public static OutputStream getLogInferFile() throws FileNotFoundException{
    	String fileName = System.getProperty("webapp.root")+"file/export/jena-infer.rdf";
    	OutputStream output = new FileOutputStream(fileName);
        return output;
    }
    
    /**
     * 取得某路径下的文件名称
     * @param fullFileName
     * @return
     */
    public static String getFileName(String fullFileName) {
        // With no separator present, lastIndexOf gives -1 and the whole string is returned; with
        // "/" as separator, "/tmp/a.rdf" yields "a.rdf".
        return fullFileName.substring(fullFileName.lastIndexOf(File.separatorChar)+1);
    }
    
    /**
     * 取得路径
     * @param fullFileName
     * @return
     */
    public static String getFilePath(String fullFileName) {
        // Drops the last separator and everything after it, so "/tmp/a.rdf" yields "/tmp"; a
        // string with no separator makes substring throw.
        return fullFileName.substring(0, fullFileName.lastIndexOf(File.separatorChar));
    }
    
    public static void getFileContent(String fileName) throws IOException{
    	getFile(fileName);
    	Map<String,String> ctMap = new HashMap<String, String>();
    	BufferedReader bRe= new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "utf-8"));
    	String content = "";
    	try{
        	while((content = bRe.readLine()) !=null) {
        		if(StringUtils.isNoneBlank(content)){
        			// Lines become map keys with empty values, so repeated lines collapse into one
        			// entry and line order is not kept.
        			ctMap.put(content, "");
        		}
            }
        	System.out.println(ctMap.toString());
    	}finally{
    		if(bRe != null){
    			bRe.close();
    		}
    	}
    	
    }
    
    public static File getFile(String fileName){
		File file = new File(fileName);
		if(!file.exists()){
			file.getParentFile().mkdirs();
			try{
				file.createNewFile();
			}catch(IOException e){
				// A creation failure is only printed; the File is still returned, so a later
				// attempt to open it may fail.
				System.out.println("创建文件异常："+e.getMessage());
			}
		}
		return file;
	}
    
  
	public synchronized static String getSequence(){
      return UUID.randomUUID().toString();
  }
	
   public static String getModelFileName(String modelName){
        String fileName = System.getProperty("webapp.root")+"file/export/"+modelName;
        return fileName;
   }
   
   public static void main(String...argv){
		try {
			FileUtils.getFileContent("D:/xsm-source-multimedia-java-maven-new/LJAll_Nlpir_Java/dict/user_dict.txt");
		} catch (IOException e) {
		}
	}
}
