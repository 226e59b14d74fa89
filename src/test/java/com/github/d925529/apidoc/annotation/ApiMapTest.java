/*
 * Checks that the ApiMap3 to ApiMap7 annotations keep what a caller writes on a method and report
 * defaults otherwise, reading them back through reflection. Three empty methods carry the data:
 * one with every element set, one with only name, title and type, and one with a tree of maps four
 * levels deep. read fetches the ApiMap3 from a named public method of this class. One test asserts
 * on written and default values, the other walks down the maps arrays.
 */
package com.github.d925529.apidoc.annotation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/**
 * description: 按调用方的用法在运行时读回各层参数
 */
public class ApiMapTest {

    /**
     * Every element except maps gets a non-default value, so each assertion can tell a written
     * value from a default.
     */
    @ApiMap3(name = "given", title = "写明的", description = {"第一行", "第二行"}, required = false,
            type = List.class, elementType = String.class, disabled = true, version = "v2")
    public void givenMethod() {
    }

    /**
     * Only name, title and type are set, leaving the rest to the defaults checked later.
     */
    @ApiMap3(name = "plain", title = "默认的", type = String.class)
    public void defaultMethod() {
    }

    /**
     * Array order follows declaration order, and the nested test reads entries by index, so
     * reordering these breaks it.
     */
    @ApiMap3(name = "order", title = "订单", type = Object.class, maps = {
            @ApiMap4(name = "id", title = "编号", type = Long.class),
            @ApiMap4(name = "items", title = "明细", type = List.class, maps =
            @ApiMap5(name = "goods", title = "商品", type = Object.class, maps =
            @ApiMap6(name = "price", title = "价格", type = Object.class, maps = {
                    @ApiMap7(name = "amount", title = "金额", type = Integer.class, version = "v7"),
                    @ApiMap7(name = "currency", title = "币种", type = String.class, required = false)
            })))
    })
    public void nestedMethod() {
    }

    /**
     * getMethod finds public methods only, so the annotated methods must stay public; a missing
     * ApiMap3 yields null and the test fails with NullPointerException.
     */
    private static ApiMap3 read(String method) throws NoSuchMethodException {
        return ApiMapTest.class.getMethod(method).getAnnotation(ApiMap3.class);
    }

    @Test
    public void readsGivenElementsAndDefaults() throws NoSuchMethodException {
        ApiMap3 given = read("givenMethod");
        assertEquals("given", given.name());
        assertEquals("写明的", given.title());
        assertArrayEquals(new String[]{"第一行", "第二行"}, given.description());
        assertFalse(given.required());
        assertEquals(List.class, given.type());
        assertEquals(String.class, given.elementType());
        assertTrue(given.disabled());
        assertEquals("v2", given.version());

        // The expected defaults are a description holding one empty string rather than an empty
        // array, required true, and elementType byte.class rather than null.
        ApiMap3 plain = read("defaultMethod");
        assertArrayEquals(new String[]{""}, plain.description());
        assertTrue(plain.required());
        assertEquals(byte.class, plain.elementType());
        assertFalse(plain.disabled());
        assertEquals("", plain.version());
        assertEquals(0, plain.maps().length);
    }

    @Test
    public void readsNestedLevelsDownToSeven() throws NoSuchMethodException {
        ApiMap4[] level4 = read("nestedMethod").maps();
        assertEquals(2, level4.length);
        assertEquals("id", level4[0].name());
        assertEquals(Long.class, level4[0].type());
        // id sets no maps, so it reads back as an empty array, not null.
        assertEquals(0, level4[0].maps().length);
        assertEquals("items", level4[1].name());

        // items lists a single ApiMap5 without braces, which Java reads as a one-element array,
        // hence index 0.
        ApiMap5 level5 = level4[1].maps()[0];
        assertEquals("商品", level5.title());
        ApiMap6 level6 = level5.maps()[0];
        assertEquals("price", level6.name());

        ApiMap7[] level7 = level6.maps();
        assertEquals(2, level7.length);
        assertEquals("amount", level7[0].name());
        assertEquals(Integer.class, level7[0].type());
        assertEquals("v7", level7[0].version());
        // amount sets no required, so it reads the default true, while currency sets false; this
        // checks the default at the deepest level.
        assertTrue(level7[0].required());
        assertEquals("currency", level7[1].name());
        assertFalse(level7[1].required());
    }
}
