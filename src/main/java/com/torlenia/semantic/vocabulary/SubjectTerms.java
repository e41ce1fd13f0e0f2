/*
 * Holds the subject-concept namespace and its Resource, built from a private default Jena model,
 * plus a separate URI prefix.
 */
package com.torlenia.semantic.vocabulary;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Resource;

/**
 * @Description: 描述语义主题中的概念
 */
public class SubjectTerms
{
    public static String getNameSpace ()
    {
        return ST_NS;
    }
    
    protected static final String toURI(String localname) {
        return ST_NS + localname;
    }
    
    private static Model m_model = ModelFactory.createDefaultModel();
    
    /** <p>The namespace of the vocabulary as a string</p> */
    public static final String ST_NS  = "http://www.semvocab.example/st#";
    
    public static final Resource NAMESPACE  = m_model.createResource(ST_NS);
    
    /**
     * Returns the fixed "urn:" prefix, which does not depend on ST_NS, so URIs built from it fall
     * outside that namespace.
     */
    public static String getUriPrefix(){
    	 String uri = "urn:";
    	 return uri;
    }
    
    public SubjectTerms()
    {
        super();
    }

}
