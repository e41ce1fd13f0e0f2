/*
 * Exposes GET endpoints under /semanticClient that read their arguments from query parameters and
 * answer in plain text. doReasonerJob returns the status from the service-layer singleton's
 * handSync, and the other endpoints call StoreUtil and return "0" once that call returns.
 */
package com.torlenia.semantic.rest.service;

import com.torlenia.semantic.util.StoreUtil;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

/**
 * 知识库操作请求类
 *
 */
@Path("/semanticClient")
public class SemanticClientService {

   /**
    * 同步调用请求
    * @param type
    * @return
    */
   @GET
   @Path("/doReasonerJob")
   @Produces("text/plain")
   public String doReasonerJob(@QueryParam(value = "type") int type){
	   // The fully qualified name is needed because this REST class has the same simple name as
	   // the service implementation it calls.
	   int status = com.torlenia.semantic.service.impl.SemanticClientService.getInstance().handSync(type);
	   return status+"";
   }
   @GET
   @Path("/removeResource")
   @Produces("text/plain")
   public String removeResource(@QueryParam(value = "id") String id, @QueryParam(value = "type") int type){
	   // "0" is sent whenever the StoreUtil call returns without throwing; no result from it is
	   // checked.
	   StoreUtil.removeResource(id, type);
	   return "0";
   }
   @GET
   @Path("/clearMarkModel")
   @Produces("text/plain")
   public String clearMarkModel(@QueryParam(value = "type") int type){
	   StoreUtil.clearMarkModel(type);
	   return "0";
   }
   @GET
   @Path("/importModel")
   @Produces("text/plain")
   public String importModel(@QueryParam(value = "type") int type){
	   StoreUtil.importModel(type);
	   return "0";
   }
   @GET
   @Path("/exportModel")
   @Produces("text/plain")
   public String exportModel(@QueryParam(value = "type") int type){
	   StoreUtil.exportModel(type);
	   return "0";
   }

}
