package com.torlenia.semantic.assembler;

import com.torlenia.semantic.rest.dto.BaseObject;
import com.torlenia.semantic.rest.dto.BaseObjectList;

/**
 * 转换接口
 */
public interface IConverter<TD extends BaseObject, TO extends com.torlenia.semantic.ontology.model.BaseObject, 
TDL extends BaseObjectList, TOL extends com.torlenia.semantic.ontology.model.BaseObjectList> {

    /**
     * <p>
     * 数据传输对象->目标领域对象唯一单个转换
     * </p>
     * 
     * @param td 数据传输对象
     * @param to 目标领域对象
     */
    void convertD2O(TD td, TO to);

    /**
     * <p>
     * 目标领域对象->数据传输对象唯一单个转换
     * </p>
     * 
     * @param to 目标领域对象
     * @param td 数据传输对象
     */
    void convertO2D(TO to, TD td);

    /**
     * <p>
     * 数据传输对象->目标领域对象唯一批量转换
     * </p>
     * 
     * @param tdl 数据传输对象列表
     * @param tol 目标领域对象列表
     */
    void convertDL2OL(TDL tdl, TOL tol);

    /**
     * <p>
     * 目标领域对象->数据传输对象唯一批量转换
     * </p>
     * 
     * @param tol 目标领域对象列表
     * @param tdl 数据传输对象列表
     */
    void convertOL2DL(TOL tol, TDL tdl);
}
