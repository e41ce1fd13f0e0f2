/*
 * Jena Property constants for bibliographic terms in one namespace. Each is made from a private
 * default model by appending a local name to DC_NS. Callers use them as predicates when building
 * or querying models; the class keeps no other state.
 */
package com.torlenia.semantic.vocabulary;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;

/**
* <p>Dublin Core terms</p>
*/
public class DCTerms
{
   /**
    * Plain concatenation with no separator added, so DC_NS must end in "/"; "title" gives DC_NS
    * followed by title.
    */
   protected static final String toURI(String localname) {
       return DC_NS + localname;
   }
   
   /**
    * Static fields initialize in textual order, so this model must stay declared above NAMESPACE
    * and the properties that call createProperty on it.
    */
   private static Model m_model = ModelFactory.createDefaultModel();
   
   /** <p>The namespace of the vocabulary as a string</p> */
   public static final String DC_NS  = "http://purl.org/dc/terms/";
   /**
    * The namespace as a Resource, for places that need a node rather than a string.
    */
   public static final Resource NAMESPACE  = m_model.createResource(DC_NS);
   
   /**
    * Each local name is used exactly as written, case included, so every constant's URI ends in
    * the same text as its field name.
    */
   public static final Property identifier         = m_model.createProperty(toURI("identifier"));
   public static final Property isbn         = m_model.createProperty(toURI("isbn"));
   public static final Property title       = m_model.createProperty(toURI("title"));
   public static final Property creator     = m_model.createProperty(toURI("creator"));
   public static final Property date         = m_model.createProperty(toURI("date"));
   public static final Property publisher    = m_model.createProperty(toURI("publisher"));
   public static final Property cover    = m_model.createProperty(toURI("cover"));
   /** <p>The unique resource identification of the Semantic model</p> */
   public static final Property source              = m_model.createProperty(toURI("source"));
   public static final Property subject              = m_model.createProperty(toURI("subject"));
   /** <p>Chaper/section: description</p> */
   public static final Property description              = m_model.createProperty(toURI("description"));
   public static final Property alphabetTitle              = m_model.createProperty(toURI("alphabetTitle"));
   public static final Property cbclass              = m_model.createProperty(toURI("cbclass"));
   public static final Property words              = m_model.createProperty(toURI("words"));
   public static final Property pages              = m_model.createProperty(toURI("pages"));
   public static final Property dimensions              = m_model.createProperty(toURI("dimensions"));
   public static final Property binding              = m_model.createProperty(toURI("binding"));
   public static final Property pprice              = m_model.createProperty(toURI("pprice"));
   public static final Property prtcnt              = m_model.createProperty(toURI("prtcnt"));
   public static final Property pubcnt              = m_model.createProperty(toURI("pubcnt"));
}
