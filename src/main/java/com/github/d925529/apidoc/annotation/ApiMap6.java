package com.github.d925529.apidoc.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * description: 封装第六层数据
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface ApiMap6 {
    /**
     * 得到第六层参数的名字，不可省略，要唯一
     *
     * @return 参数名
     */
    String name();

    /**
     * 参数的标题，一般会放在文档上作为标题
     *
     * @return 参数标题
     */
    String title();

    /**
     * 参数的描述，可以省略
     *
     * @return 参数的描述
     */
    String[] description() default "";

    /**
     * 参数是否是必传的，默认必传
     *
     * @return 必传为true，非必传为false
     */
    boolean required() default true;

    /**
     * 参数的类型，不可省略，要与接口第五层参数里的类型一致
     *
     * @return 参数类型
     */
    Class<?> type();

    /**
     * 参数集合泛型类型
     *
     * @return 泛型类型
     */
    Class<?> elementType() default byte.class;

    /**
     * 参数是否禁用，默认不禁用
     *
     * @return 禁用为true，不禁用为false
     */
    boolean disabled() default false;

    /**
     * 参数属于哪个版本，默认不区分版本
     *
     * @return 版本名称
     */
    String version() default "";

    /**
     * 放更深层次数据结构
     *
     * @return 更深层次数据结构
     */
    ApiMap7[] maps() default {};
}
