/*
 * Exposes two endpoints under /ruleHandle that hand a RuleList to the RuleHandler singleton to
 * save, or read the rules back from it as JSON or JSONP.
 */
package com.torlenia.semantic.rest.service;

import com.torlenia.semantic.rule.RuleHandler;
import com.torlenia.semantic.rule.RuleList;

import java.io.IOException;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.server.JSONP;

@Path("/ruleHandle")
public class RuleHandleService {

	@POST
	@Path("/add")
	@Consumes(MediaType.APPLICATION_JSON)
	public Response createRule(final RuleList rules) {
		// An IOException from saving becomes a 500 with a fixed body carrying state -1; the 201
		// body with state 0 is built only when saveRules returns normally.
		try {
			RuleHandler.getInstance().saveRules(rules);
		} catch (IOException e) {
			return Response.status(500).entity("{\"state\":-1, \"desc\":\"创建规则失败\",\"type\":\"Rule\"}").build();
		}
		String res = "{\"state\":0, \"desc\":\"创建规则成功\",\"type\":\"Rule\"}";
		return Response.status(201).entity(res).build();
	}
	
	@GET
	@Path("/list")
	@Produces({MediaType.APPLICATION_JSON, "application/javascript"})
	@JSONP(queryParam="callback", callback="callback")
	public RuleList getRules(@QueryParam("page") int page,
								@QueryParam("size") int size) {
		RuleList ruleList = null;
		try {
			// If reading throws IOException, ruleList stays null and is returned, which JAX-RS
			// sends as an empty 204 response.
			ruleList = RuleHandler.getInstance().readRules();
		} catch (IOException e) {
			// nothing to do
		}
		return ruleList;
	}
	
}
