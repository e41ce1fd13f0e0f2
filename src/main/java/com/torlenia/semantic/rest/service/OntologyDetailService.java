/*
 * JAX-RS endpoint: a GET on /ontologyDetailQuery/domain loads a Domain by id from the store and
 * returns it as JSON with its node id filled in.
 */
package com.torlenia.semantic.rest.service;

import com.torlenia.semantic.ontology.model.Domain;
import com.torlenia.semantic.store.IStore;
import com.torlenia.semantic.store.jena.StoreService;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * 本体详情查询：IndexSearchClient.getNodeId取领域在本体图中的节点
 */
@Path("/ontologyDetailQuery")
public class OntologyDetailService {

	@GET
	@Path("/domain")
	@Produces({MediaType.APPLICATION_JSON})
	public Domain getDomain(@QueryParam("id") String id) {
		// Takes a store from the StoreService singleton on every call. The result of getObject is
		// cast, so an object of another type fails with ClassCastException.
		IStore store = StoreService.getInstance().getStore(11);
		Domain domain = (Domain) store.getObject(id, null);
		// 领域本身即本体图中的节点
		domain.setNodeId(domain.getObjectId());
		return domain;
	}
}
