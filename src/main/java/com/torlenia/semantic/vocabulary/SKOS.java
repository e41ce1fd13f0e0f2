/*
 * Jena constants for the SKOS core vocabulary: one Concept resource and properties for labels and
 * for relations between concepts. Each is built from the namespace followed by a local name.
 */
package com.torlenia.semantic.vocabulary;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;

/**
* <p>SKOS core terms</p>
*/
public class SKOS
{
   /**
    * SKOS_NS is a compile-time constant, so it is inlined here. It is therefore already set when
    * the static fields below call this, even though it is declared later.
    */
   protected static final String toURI(String localname) {
       return SKOS_NS + localname;
   }
   
   /**
    * Private model used only to create the resources and properties. It is initialized before them
    * because it comes first in field order.
    */
   private static Model m_model = ModelFactory.createDefaultModel();
   
   /** <p>The namespace of the vocabulary as a string</p> */
   public static final String SKOS_NS  = "http://www.w3.org/2004/02/skos/core#";
   
   public static final Resource Concept         = m_model.createResource(toURI("Concept"));
   public static final Property prefLabel       = m_model.createProperty(toURI("prefLabel"));
   public static final Property altLabel        = m_model.createProperty(toURI("altLabel"));
   public static final Property broader         = m_model.createProperty(toURI("broader"));
   public static final Property narrower        = m_model.createProperty(toURI("narrower"));
   public static final Property related         = m_model.createProperty(toURI("related"));
   public static final Property relatedTransitive = m_model.createProperty(toURI("relatedTransitive"));
}
